/*
 * Bundles many callback interfaces into one class so that a single instance can be handed wherever
 * any of them is expected. Most methods forward their argument to a static helper, and [kind],
 * fixed at construction, chooses the helper in extract and then. The store function is the one
 * that does its own work: it reads rows from SQLite and turns them into a list of transport
 * contexts.
 */
package app.dispatch

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Base64

import calls.StreamCall

import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UIManager
import com.facebook.react.bridge.UIManagerProvider
import com.facebook.react.bridge.queue.QueueThreadExceptionHandler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.appcheck.interop.AppCheckTokenListener
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.util.Listener
import com.google.firebase.firestore.util.Util
import com.google.firebase.functions.FirebaseContextProvider
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.platforminfo.LibraryVersionComponent

import contexts.TransportContexts

import filters.ItemFilter

import priorities.Priorities

import storage.StoreFunction

/** One class behind several callback interfaces; [kind] picks the behaviour where it matters. */
class CallbackAdapter(val kind: Int) :
  QueueThreadExceptionHandler,
  StoreFunction,
  ItemFilter,
  UIManagerProvider,
  LibraryVersionComponent.VersionExtractor<Context>,
  ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?>,
  Continuation<Any?, Any?>,
  Listener<String>,
  OnSuccessListener<StreamCall>,
  AppCheckTokenListener
{
  // Accepts every item, whatever it is, so this filter never removes anything.
  override fun test(o: Any?): Boolean {
    return true
  }

  override fun createUIManager(context: ReactApplicationContext): UIManager {
    return ReactNativeHost.a(context)
  }

  override fun extract(context: Context): String {
    // Only kinds 7, 8 and 9 have branches of their own; any other value, 0 for example, uses the
    // default branch.
    return when (kind) {
      7 -> FirebaseCommonRegistrar.c(context)
      8 -> FirebaseCommonRegistrar.b(context)
      9 -> FirebaseCommonRegistrar.d(context)
      else -> FirebaseCommonRegistrar.a(context)
    }
  }

  // Wraps the exception as the cause of a new RuntimeException and rethrows it.
  override fun handleException(exception: Exception) {
    throw RuntimeException(exception)
  }

  override fun onAppCheckTokenChanged(tokenResult: AppCheckTokenResult) {
    FirebaseContextProvider.d(tokenResult)
  }

  // Each successful call result is half-closed as soon as it arrives.
  override fun onSuccess(call: StreamCall) {
    call.halfClose()
  }

  override fun onValue(value: String?) {
    FirestoreClient.m(value)
  }

  // Declared so that Java callers see that the checked Firestore exception may pass through.
  @Throws(FirebaseFirestoreException::class)
  override fun then(task: Task<Any?>): Any? {
    // Kinds without a branch of their own, such as 14, 16 or 19, fall to the default branch.
    return when (kind) {
      12 -> FirebaseAppCheckTokenProvider.c(task)
      13 -> FirestoreClient.h(task)
      15 -> Transaction.b(task)
      17 -> Util.e(task)
      18 -> FirebaseContextProvider.e(task)
      20 -> FcmBroadcastProcessor.d(task)
      else -> FcmBroadcastProcessor.c(task)
    }
  }

  override fun translate(key: Any?): Any? {
    return ImmutableSortedMap.Builder.a(key)
  }

  // Reads every transport context that still has pending events.
  override fun apply(database: Any?): Any? {
    // DISTINCT lists a context once even when it has many events, and the join drops contexts with
    // no events. The empty array matches the query, which has no placeholders.
    val cursor = (database as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
    // The finally block closes the cursor even when building or decoding a row throws.
    try {
      val transportContexts = ArrayList<Any?>()
      while (cursor.moveToNext()) {
        val builder = TransportContexts.builder()
        builder.setBackendName(cursor.getString(1))
        // The priority column holds an int, which is mapped to its priority value here.
        builder.priority = Priorities.fromInt(cursor.getInt(2))
        val extras = cursor.getString(3)
        // Extras are stored as Base64 text; a null column stays null and is not decoded.
        builder.extras = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
        transportContexts.add(builder.build())
      }
      // The list is empty when no event refers to any context.
      return transportContexts
    } finally {
      cursor.close()
    }
  }
}

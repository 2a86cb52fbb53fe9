/*
 * Robolectric tests that fix the behaviour of CallbackAdapter and RunnableDispatcher. In both, a
 * kind number given to the constructor selects what a call does. Host objects append their name to
 * the global HostCalls.calls list each time they are reached. Most tests therefore compare that
 * list with the calls a kind should make, in order.
 */
package app.dispatch

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.FontsContract.FontInfo
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.*
import androidx.emoji2.text.FontRequestMetadataLoader
import androidx.fragment.app.H_2
import androidx.lifecycle.ProcessLifecycleOwner
import calls.StreamCall
import calls.StreamState
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.fabric.mounting.*
import com.facebook.react.modules.core.*
import com.facebook.react.modules.debug.*
import com.facebook.react.uimanager.UIManagerModule
import com.google.android.gms.tasks.Task
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.installations.FirebaseInstallations
import com.swmansion.gesturehandler.core.*
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import com.swmansion.worklets.AndroidUIScheduler
import contexts.TransportContexts
import host.HostCalls.calls
import io.invertase.firebase.common.ReactNativeFirebaseEventEmitter
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.*
import jobs.WorkScheduler
import okhttp3.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import priorities.Priorities
import support.*

@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {
  private val context = RuntimeEnvironment.getApplication()
  // Kind 0 serves every test here except the kind sweep, which builds its own adapters.
  private val adapter = CallbackAdapter(0)

  // calls is shared by all tests, and JUnit builds a new instance per test, so this clears it
  // before each one.
  init {
    calls.clear()
  }

  // Kind 0's filter answers true even for a null item.
  @Test fun keepsEveryItem() = assertTrue(adapter.test(null))

  @Test fun rethrowsWrapped() {
    // handleException must wrap the exception in a RuntimeException whose cause is that same
    // object.
    val cause = Exception()
    assertSame(cause, assertThrows(RuntimeException::class.java) { adapter.handleException(cause) }.cause)
  }

  @Test fun halfClosesCall() {
    val call = StreamCall()
    adapter.onSuccess(call)
    assertTrue(call.halfClosed)
  }

  @Test fun handsCallbacksToHosts() {
    val react = ReactApplicationContext(context)
    // createUIManager must return what ReactNativeHost.a builds: a UIManagerModule holding the
    // same context.
    assertSame(react, (adapter.createUIManager(react) as UIManagerModule).context)
    adapter.onAppCheckTokenChanged(AppCheckTokenResult())
    adapter.onValue("value")
    // ImmutableSortedMap.Builder.a records and returns its argument, so translate must pass the
    // key through unchanged.
    assertEquals("key", adapter.translate("key"))
    // Each callback must reach exactly one host, once, in call order; onValue's argument shows up
    // inside the FirestoreClient.m entry.
    assertEquals(listOf("ReactNativeHost.a", "FirebaseContextProvider.d", "FirestoreClient.m(value)",
      "ImmutableSortedMap.Builder.a"), calls)
  }

  // extract kinds 7, 8, 9 and 0 map in that order to FirebaseCommonRegistrar c, b, d and a, and
  // each returns the package name. Each then kind reaches one host, which returns the task's
  // result, here the kind itself. For example, kind 14 goes to FcmBroadcastProcessor.c and gives
  // 14.
  @Test fun extractsAndContinuesByKind() {
    for (kind in listOf(7, 8, 9, 0)) assertEquals(context.packageName, CallbackAdapter(kind).extract(context))
    for (kind in listOf(12, 13, 15, 17, 18, 20, 14)) assertEquals(kind, CallbackAdapter(kind).then(Task(kind)))
    assertEquals(listOf("c", "b", "d", "a").map { "FirebaseCommonRegistrar.$it" } + listOf("FirebaseAppCheckTokenProvider.c", "FirestoreClient.h", "Transaction.b", "Util.e",
      "FirebaseContextProvider.e", "FcmBroadcastProcessor.d", "FcmBroadcastProcessor.c"), calls)
  }

  @Test fun readsEachContextWithEventsOnce() {
    val db = SQLiteDatabase.create(null)
    // The schema is split on semicolons and blank pieces are dropped, so no statement in it may
    // contain a semicolon.
    javaClass.getResource("/storage/schema.sql")!!.readText().split(";").filter { it.isNotBlank() }.forEach(db::execSQL)
    // The extras of context a are stored as Base64 text of bytes 1, 2, which apply must decode
    // back to bytes.
    db.execSQL("INSERT INTO transport_contexts VALUES (1, 'a', 2, ?), (2, 'b', 0, NULL), (3, 'c', 1, NULL)",
      arrayOf(Base64.encodeToString(byteArrayOf(1, 2), 0)))
    // Context a gets two events, b gets one and c none, so a must appear once despite two events
    // and c must not appear.
    db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (2)")
    // The result is sorted by backend name because the order apply returns is not checked.
    val read = (adapter.apply(db) as List<*>).map { it as TransportContexts }.sortedBy { it.backendName }
    assertEquals(listOf("a", "b"), read.map { it.backendName })
    assertEquals(listOf(Priorities(2), Priorities(0)), read.map { it.priority })
    assertArrayEquals(byteArrayOf(1, 2), read[0].extras)
    // A NULL extras column must come back as null, not as an empty array.
    assertNull(read[1].extras)
  }
}

@RunWith(RobolectricTestRunner::class)
class RunnableDispatcherTest {
  private val context = RuntimeEnvironment.getApplication()

  init {
    calls.clear()
  }

  /**
   * Each call builds a dispatcher and runs it at once on the test thread.
   */
  private fun run(target: Any, kind: Int) = RunnableDispatcher(target, kind).run()

  @Test fun triggersUIOnlyWhileFlagSet() {
    val scheduler = AndroidUIScheduler()
    // With the active flag still clear, kind 0 must record nothing.
    run(scheduler, 0)
    scheduler.active.set(true)
    run(scheduler, 0)
    assertEquals(listOf("AndroidUIScheduler.triggerUI"), calls)
  }

  /**
   * Kind 2 may resume only when a handle exists and its state is neither closed nor cancelled, so
   * exactly one of the four cases resumes. Every case must leave pending null.
   */
  @Test fun resumesOnlyOpenStreamsAndAlwaysClearsPending() {
    var resumed = 0
    // The cases are: no handle, open, closed, cancelled.
    for (state in listOf(null, StreamState(), StreamState().apply { closed = true }, StreamState().apply { cancelled = true })) {
      val task = DeferredTask(state?.let { DeferredTask.Handle(it) { resumed++ } })
      task.pending = RunnableDispatcher(task, 2)
      task.pending!!.run()
      assertNull(task.pending)
    }
    assertEquals(1, resumed)
  }

  @Test fun runsActionComponentAndTransportWork() {
    val done = CountDownLatch(3)
    run(ScheduledAction { done.countDown() }, 3)
    // A direct executor runs the component's work on the calling thread.
    run(ComponentHolder(Component(Executor { it.run() }) { done.countDown() }), 4)
    run(WorkScheduler { done.countDown() }, 5)
    // The five-second wait allows for any of the three running on another thread.
    assertTrue(done.await(5, TimeUnit.SECONDS))
  }

  /**
   * Kind 7 must cancel the OkHttp call. The call is never executed here, so only its canceled flag
   * is checked.
   */
  @Test fun cancelsHttpCall() {
    val call = OkHttpClient().newCall(Request.Builder().url("http://localhost/").build())
    run(call, 7)
    assertTrue(call.isCanceled())
  }

  @Test fun runsPendingActivityRunnableOnce() {
    var runs = 0
    val runner = j_2().apply { runnable = Runnable { runs++ } }
    run(runner, 9)
    // A second kind-9 dispatch on the same target must not run the runnable again.
    run(runner, 9)
    assertEquals(1, runs)
  }

  /**
   * Kind 11 on a View must show the soft keyboard, which Robolectric's InputMethodManager shadow
   * reports.
   */
  @Test fun showsSoftKeyboard() {
    run(View(context), 11)
    assertTrue(shadowOf(context.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
  }

  /**
   * Builds a 58-byte font with one 'meta' table and one data map tagged [tag], whose data are byte
   * 7 and a trailing zero. It dispatches kind 12 to a loader for that file and returns what the
   * callback received: the metadata buffer or the failure message.
   */
  private fun loadEmoji(tag: String, resultCode: Int = 0): Any? {
    val font = ByteBuffer.allocate(58).putInt(0x10000).putShort(1).position(12).put("meta".toByteArray()).putInt(0)
      .putInt(28).putInt(30).putInt(1).putInt(0).putInt(0).putInt(1).put(tag.toByteArray()).putInt(28).putInt(2).put(7)
    // For "none" no file is written, so opening it must fail.
    val file = File(context.filesDir, tag).apply { if (tag != "none") writeBytes(font.array()) }
    var result: Any? = null
    val callback = object : FontRequestMetadataLoader.Callback {
      override fun onLoaded(metadata: EmojiMetadata) { result = metadata.metadata }
      override fun onFailed(throwable: Throwable) { result = throwable.message }
    }
    // FontInfo's last argument is its result code. 0 lets loading proceed, and any other code must
    // fail with the code in the message.
    run(FontRequestMetadataLoader(context, FontInfo(Uri.fromFile(file), 0, null, 400, false, resultCode), callback), 12)
    return result
  }

  @Test fun loadsEmojiMetadataOrReportsWhyNot() {
    assertEquals(ByteBuffer.wrap(byteArrayOf(7, 0)), loadEmoji("Emji"))
    assertEquals("fetchFonts result is not OK. (1)", loadEmoji("Emji", 1))
    assertEquals("Unable to open file.", loadEmoji("none"))
    // This message matches the IOException that MetadataReader.read throws when no map is tagged
    // 'Emji'.
    assertEquals("The font has no emoji metadata.", loadEmoji("Xxxx"))
    // cleanUp must run once per load, whether the load succeeded or failed.
    assertEquals(List(4) { "FontRequestMetadataLoader.cleanUp" }, calls)
  }

  /**
   * Kind 13 sends ON_PAUSE only when the resumed counter is 0, and ON_STOP only if the started
   * counter is 0 too. Owner (0,0) sends both, (0,1) sends nothing and (1,0) sends only a pause,
   * giving the list pause, stop, pause.
   */
  @Test fun pausesThenStops() {
    val idle = ProcessLifecycleOwner(0, 0)
    run(idle, 13)
    assertTrue(idle.stopSent)
    run(ProcessLifecycleOwner(0, 1), 13)
    val started = ProcessLifecycleOwner(1, 0)
    run(started, 13)
    assertFalse(started.stopSent)
    assertEquals(listOf("ON_PAUSE", "ON_STOP", "ON_PAUSE").map { "LifecycleRegistry.handleLifecycleEvent($it)" }, calls)
  }

  @Test fun handsTargetsToTheirHosts() {
    val targets = listOf(UIManagerModule(ReactApplicationContext(context)), ReactNativeFirebaseEventEmitter, H_2, l_2,
      MountItemDispatcher, SurfaceMountingManager, object : DefaultHardwareBackBtnHandler {}, ReactChoreographer,
      DevMenuModule, DevSettingsModule, arrayListOf(1), ListenerRegistration, TransactionRunner, FirebaseInstallations,
      FlingGestureHandler, HoverGestureHandler, LongPressGestureHandler, PanGestureHandler, TapGestureHandler,
      RNGestureHandlerModule)
    // The twenty kinds pair in order with the twenty targets; each must reach a different host.
    // Kind 1 on the UIManagerModule comes first and dispatches view updates with batch id -1.
    for ((kind, target) in (listOf(1, 6, 8, 10) + (14..29)).zip(targets)) run(target, kind)
    assertEquals(20, calls.distinct().size)
    assertEquals("UIImplementation.dispatchViewUpdates(-1)", calls[0])
  }
}

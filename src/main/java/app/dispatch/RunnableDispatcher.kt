package app.dispatch

import android.content.Context
import android.graphics.Typeface
import android.os.Trace
import android.provider.FontsContract.Columns
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.j_2
import androidx.activity.l_2
import androidx.emoji2.text.FontRequestMetadataLoader
import androidx.fragment.app.H_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import calls.StreamState

import com.facebook.react.fabric.mounting.MountItemDispatcher
import com.facebook.react.fabric.mounting.SurfaceMountingManager
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.modules.core.ReactChoreographer
import com.facebook.react.modules.debug.DevMenuModule
import com.facebook.react.modules.debug.DevSettingsModule
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewManagerRegistry
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.installations.FirebaseInstallations
import com.swmansion.gesturehandler.core.FlingGestureHandler
import com.swmansion.gesturehandler.core.HoverGestureHandler
import com.swmansion.gesturehandler.core.LongPressGestureHandler
import com.swmansion.gesturehandler.core.PanGestureHandler
import com.swmansion.gesturehandler.core.TapGestureHandler
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import com.swmansion.worklets.AndroidUIScheduler

import files.FontFiles

import fonts.FontTypefaceImpl

import io.invertase.firebase.common.ReactNativeFirebaseEventEmitter

import jobs.WorkScheduler

import metadata.MetadataReader

import okhttp3.Call

import storage.SerialRunner

import support.ComponentHolder
import support.DeferredTask
import support.EmojiMetadata
import support.ScheduledAction

import tasks.TaskRunnable

import transport.TransportRunnable

import typeface.TypefaceHelper

/** Runs one of several deferred actions on [target]; [kind] selects which. */
class RunnableDispatcher(val target: Any, val kind: Int) : Runnable {

  // Loads the emoji font and hands the resulting metadata (or the failure) to the loader's callback.
  private fun loadEmojiMetadata() {
    // Returns before doing any font work when the loader has no callback; it is checked under the
    // same lock that guards the notifications below.
    val loader = target as FontRequestMetadataLoader
    synchronized(loader.lock) {
      if (loader.callback == null) {
        return
      }
    }
    try {
      val fontInfo = loader.retrieveFontInfo()
      val resultCode = fontInfo.resultCode
      if (resultCode == Columns.RESULT_CODE_FONT_UNAVAILABLE) {
        synchronized(loader.lock) {}
      }
      // Any result code but OK, an unavailable font included, becomes a failure reported
      // through onFailed by the catch below.
      if (resultCode != Columns.RESULT_CODE_OK) {
        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
      }
      val repo = try {
        // Each beginSection is closed in its own finally, so trace sections stay balanced even
        // when font creation or mapping throws.
        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
        Trace.beginSection(FontTypefaceImpl.traceSection("TypefaceCompat.createFromFontInfo"))
        val typeface = try {
          TypefaceHelper.impl.createFromFontInfo(loader.context, arrayOf(fontInfo), Typeface.NORMAL)
        } finally {
          Trace.endSection()
        }
        val buffer = FontFiles.mmap(loader.context, fontInfo.uri)
        // Both the typeface and the mapped buffer are needed; either one missing turns into the
        // same failure path.
        if (buffer == null || typeface == null) {
          throw RuntimeException("Unable to open file.")
        }
        try {
          Trace.beginSection("EmojiCompat.MetadataRepo.create")
          EmojiMetadata(typeface, MetadataReader.read(buffer))
        } finally {
          Trace.endSection()
        }
      } finally {
        Trace.endSection()
      }
      // The callback is read again under the lock because it may have been cleared since the first
      // check; if it is null now, no one is notified.
      synchronized(loader.lock) {
        loader.callback?.onLoaded(repo)
      }
      // cleanUp() runs after success and after failure alike.
      loader.cleanUp()
    } catch (e: Throwable) {
      synchronized(loader.lock) {
        loader.callback?.onFailed(e)
      }
      loader.cleanUp()
    }
  }

  override fun run() {
    when (kind) {
      0 -> {
        val scheduler = target as AndroidUIScheduler
        // The flag is read while holding its own lock, so triggerUI never runs after another
        // thread clears it under that lock.
        synchronized(scheduler.active) {
          if (scheduler.active.get()) {
            scheduler.triggerUI()
          }
        }
      }
      1 -> (target as UIManagerModule).uiImplementation.dispatchViewUpdates(-1)
      2 -> {
        val deferredTask = target as DeferredTask
        val handle = deferredTask.handle
        if (handle != null) {
          val state = handle.owner as StreamState
          // A closed or cancelled stream is not resumed, but pending is cleared in every case,
          // including a null handle.
          if (!state.closed && !state.cancelled) {
            handle.proceed()
          }
        }
        deferredTask.pending = null
      }
      3 -> (target as ScheduledAction).execute()
      4 -> {
        val component = (target as ComponentHolder).component
        component.executor.execute(TaskRunnable(component, 12))
      }
      5 -> {
        val scheduler = target as WorkScheduler
        (scheduler.runner as SerialRunner).submit(TransportRunnable(scheduler, 9))
      }
      6 -> ReactNativeFirebaseEventEmitter.b(target as ReactNativeFirebaseEventEmitter)
      7 -> (target as Call).cancel()
      8 -> (target as H_2).invalidateMenu()
      9 -> {
        val activityRunner = target as j_2
        val pending = activityRunner.runnable
        // The pending runnable runs at most once; if it throws, it is left set.
        if (pending != null) {
          pending.run()
          activityRunner.runnable = null
        }
      }
      10 -> l_2.a(target as l_2)
      11 -> {
        val view = target as View
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
      }
      12 -> loadEmojiMetadata()
      13 -> {
        val owner = target as ProcessLifecycleOwner
        val registry = owner.registry
        // ON_PAUSE is sent when the resumed count is zero and marks pauseSent, so a single run can
        // then send ON_STOP, always after ON_PAUSE.
        if (owner.resumedCounter == 0) {
          owner.pauseSent = true
          registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        // ON_STOP needs both a zero started count and a pause already sent.
        if (owner.startedCounter == 0 && owner.pauseSent) {
          registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
          owner.stopSent = true
        }
      }
      14 -> MountItemDispatcher.a(target as MountItemDispatcher)
      15 -> SurfaceMountingManager.a(target as SurfaceMountingManager)
      16 -> DeviceEventManagerModule.a(target as DefaultHardwareBackBtnHandler)
      17 -> ReactChoreographer.b(target as ReactChoreographer)
      18 -> DevMenuModule.a(target as DevMenuModule)
      19 -> DevSettingsModule.b(target as DevSettingsModule)
      20 -> ViewManagerRegistry.b(target as ArrayList<*>)
      21 -> (target as ListenerRegistration).remove()
      22 -> TransactionRunner.b(target as TransactionRunner)
      23 -> FirebaseInstallations.d(target as FirebaseInstallations)
      24 -> FlingGestureHandler.b(target as FlingGestureHandler)
      25 -> HoverGestureHandler.b(target as HoverGestureHandler)
      26 -> LongPressGestureHandler.b(target as LongPressGestureHandler)
      27 -> PanGestureHandler.b(target as PanGestureHandler)
      28 -> TapGestureHandler.b(target as TapGestureHandler)
      else -> RNGestureHandlerModule.a(target as RNGestureHandlerModule)
    }
  }
}

// Stand-in for React Native.
package com.facebook.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UIManager
import com.facebook.react.uimanager.UIManagerModule
import host.HostCalls.record

object ReactNativeHost {
  fun a(context: ReactApplicationContext): UIManager = record("ReactNativeHost.a", UIManagerModule(context))
}

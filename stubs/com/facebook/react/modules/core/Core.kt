// Stand-in for React Native.
package com.facebook.react.modules.core

import host.HostCalls.record

/**
 * Empty; React Native's declares invokeDefaultOnBackPressed.
 */
interface DefaultHardwareBackBtnHandler

object DeviceEventManagerModule {
  fun a(handler: DefaultHardwareBackBtnHandler) = record("DeviceEventManagerModule.a")
}

object ReactChoreographer {
  fun b(choreographer: ReactChoreographer) = record("ReactChoreographer.b")
}

// Stand-in for the gesture handler.
package com.swmansion.gesturehandler.react

import host.HostCalls.record

object RNGestureHandlerModule {
  fun a(module: RNGestureHandlerModule) = record("RNGestureHandlerModule.a")
}

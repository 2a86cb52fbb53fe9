// Stand-in for the gesture handler.
package com.swmansion.gesturehandler.core

import host.HostCalls.record

object FlingGestureHandler {
  fun b(handler: FlingGestureHandler) = record("FlingGestureHandler.b")
}

object HoverGestureHandler {
  fun b(handler: HoverGestureHandler) = record("HoverGestureHandler.b")
}

object LongPressGestureHandler {
  fun b(handler: LongPressGestureHandler) = record("LongPressGestureHandler.b")
}

object PanGestureHandler {
  fun b(handler: PanGestureHandler) = record("PanGestureHandler.b")
}

object TapGestureHandler {
  fun b(handler: TapGestureHandler) = record("TapGestureHandler.b")
}

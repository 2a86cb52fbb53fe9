// Stand-in for React Native.
package com.facebook.react.fabric.mounting

import host.HostCalls.record

object MountItemDispatcher {
  fun a(dispatcher: MountItemDispatcher) = record("MountItemDispatcher.a")
}

object SurfaceMountingManager {
  fun a(manager: SurfaceMountingManager) = record("SurfaceMountingManager.a")
}

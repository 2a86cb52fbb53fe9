// Stand-in for AndroidX Lifecycle.
package androidx.lifecycle

import host.HostCalls.record

object Lifecycle {
  enum class Event { ON_PAUSE, ON_STOP }
}

class LifecycleRegistry {
  fun e(event: Lifecycle.Event) = record("LifecycleRegistry.e($event)")
}

// a, the started count; b, the resumed count; c, paused; d, stopped.
class F_2(val a: Int, val b: Int) {
  var c = false
  var d = false
  val f = LifecycleRegistry()
}

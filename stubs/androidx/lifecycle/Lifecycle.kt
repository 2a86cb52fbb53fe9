// Stand-in for AndroidX Lifecycle.
package androidx.lifecycle

import host.HostCalls.record

object Lifecycle {
  enum class Event { ON_PAUSE, ON_STOP }
}

class LifecycleRegistry {
  /**
   * Only records; AndroidX changes state and notifies observers.
   */
  fun handleLifecycleEvent(event: Lifecycle.Event) = record("LifecycleRegistry.handleLifecycleEvent($event)")
}

class ProcessLifecycleOwner(val startedCounter: Int, val resumedCounter: Int) {
  var pauseSent = false
  var stopSent = false
  val registry = LifecycleRegistry()
}

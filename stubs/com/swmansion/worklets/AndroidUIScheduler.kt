// Stand-in for worklets.
package com.swmansion.worklets

import host.HostCalls.record
import java.util.concurrent.atomic.AtomicBoolean

class AndroidUIScheduler {
  val active = AtomicBoolean()

  /**
   * Only records the call here, while the library's triggerUI is a native method that runs the
   * pending UI work.
   */
  fun triggerUI() = record("AndroidUIScheduler.triggerUI")
}

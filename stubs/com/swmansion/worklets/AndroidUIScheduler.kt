// Stand-in for worklets.
package com.swmansion.worklets

import host.HostCalls.record
import java.util.concurrent.atomic.AtomicBoolean

class AndroidUIScheduler {
  val b = AtomicBoolean()

  fun triggerUI() = record("AndroidUIScheduler.triggerUI")
}

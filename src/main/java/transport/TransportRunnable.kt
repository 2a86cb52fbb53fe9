/*
 * Runs a WorkScheduler's work for kind 9; any other kind does nothing.
 */
package transport

import jobs.WorkScheduler

class TransportRunnable(val target: Any, val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      9 -> (target as WorkScheduler).work.run()
    }
  }
}

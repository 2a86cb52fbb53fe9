package transport

import jobs.WorkScheduler

/** Runs a deferred action on [target]; [kind] selects which. */
class TransportRunnable(val target: Any, val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      9 -> (target as WorkScheduler).work.run()
    }
  }
}

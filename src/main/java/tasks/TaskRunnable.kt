package tasks

import support.Component

/** Runs a deferred action on [target]; [kind] selects which. */
class TaskRunnable(val target: Any, val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      12 -> (target as Component).work.run()
    }
  }
}

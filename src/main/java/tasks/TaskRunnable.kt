/*
 * Runs a Component's work for kind 12; any other kind does nothing.
 */
package tasks

import support.Component

class TaskRunnable(val target: Any, val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      12 -> (target as Component).work.run()
    }
  }
}

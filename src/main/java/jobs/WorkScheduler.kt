package jobs

import java.util.concurrent.Executor
import storage.SerialRunner

/** Schedules the transport [work] on its [runner]. */
class WorkScheduler(val work: Runnable) {
  val runner: Executor = SerialRunner()
}

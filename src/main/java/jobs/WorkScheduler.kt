package jobs

import java.util.concurrent.Executor
import storage.SerialRunner

/** Schedules the transport [work]; [runner] runs it one task at a time. */
class WorkScheduler(val work: Runnable) {
  val runner: Executor = SerialRunner()
}

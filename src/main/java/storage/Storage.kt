package storage

import java.util.concurrent.Executor
import java.util.concurrent.Executors

interface StoreFunction {
  fun apply(database: Any?): Any?
}

/** Runs its tasks one at a time, in order, on a thread of its own. */
class SerialRunner : Executor by Executors.newSingleThreadExecutor() {
  fun submit(task: Runnable) = execute(task)
}

// Stand-in for Firebase.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import host.HostCalls.record

object FcmBroadcastProcessor {
  fun c(task: Task<*>) = record("FcmBroadcastProcessor.c", task.result)
  fun d(task: Task<*>) = record("FcmBroadcastProcessor.d", task.result)
}

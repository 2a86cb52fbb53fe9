// Stand-in for Firebase.
package com.google.firebase.firestore.util

import com.google.android.gms.tasks.Task
import host.HostCalls.record

interface Listener<T> {
  fun onValue(value: T?)
}

object Util {
  fun e(task: Task<*>) = record("Util.e", task.result)
}

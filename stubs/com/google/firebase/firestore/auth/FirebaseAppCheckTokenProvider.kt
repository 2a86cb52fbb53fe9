// Stand-in for Firebase.
package com.google.firebase.firestore.auth

import com.google.android.gms.tasks.Task
import host.HostCalls.record

object FirebaseAppCheckTokenProvider {
  fun c(task: Task<*>) = record("FirebaseAppCheckTokenProvider.c", task.result)
}

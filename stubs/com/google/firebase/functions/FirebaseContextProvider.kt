// Stand-in for Firebase.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.firebase.appcheck.AppCheckTokenResult
import host.HostCalls.record

object FirebaseContextProvider {
  fun d(tokenResult: AppCheckTokenResult) = record("FirebaseContextProvider.d")
  fun e(task: Task<*>) = record("FirebaseContextProvider.e", task.result)
}

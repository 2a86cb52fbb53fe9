// Stand-in for Play services tasks.
package com.google.android.gms.tasks

class Task<T>(val result: T)

interface Continuation<T, R> {
  fun then(task: Task<T>): R
}

interface OnSuccessListener<T> {
  fun onSuccess(result: T)
}

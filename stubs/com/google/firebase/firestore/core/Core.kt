// Stand-in for Firebase.
package com.google.firebase.firestore.core

import com.google.android.gms.tasks.Task
import host.HostCalls.record

object FirestoreClient {
  fun h(task: Task<*>) = record("FirestoreClient.h", task.result)
  fun m(value: String?) = record("FirestoreClient.m($value)")
}

object Transaction {
  fun b(task: Task<*>) = record("Transaction.b", task.result)
}

object TransactionRunner {
  fun b(runner: TransactionRunner) = record("TransactionRunner.b")
}

// Stand-in for Firebase.
package com.google.firebase

import android.content.Context
import host.HostCalls.record

object FirebaseCommonRegistrar {
  fun a(context: Context) = record("FirebaseCommonRegistrar.a", context.packageName)
  fun b(context: Context) = record("FirebaseCommonRegistrar.b", context.packageName)
  fun c(context: Context) = record("FirebaseCommonRegistrar.c", context.packageName)
  fun d(context: Context) = record("FirebaseCommonRegistrar.d", context.packageName)
}

// Stand-in for Firebase.
package com.google.firebase.database.collection

import host.HostCalls.record

object ImmutableSortedMap {
  object Builder {
    interface KeyTranslator<C, D> {
      fun translate(key: C): D
    }

    fun a(key: Any?) = record("ImmutableSortedMap.Builder.a", key)
  }
}

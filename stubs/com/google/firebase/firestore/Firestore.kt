// Stand-in for Firebase.
package com.google.firebase.firestore

import host.HostCalls.record

class FirebaseFirestoreException : Exception()

object ListenerRegistration {
  /**
   * Only records; nothing removed.
   */
  fun remove() = record("ListenerRegistration.remove")
}

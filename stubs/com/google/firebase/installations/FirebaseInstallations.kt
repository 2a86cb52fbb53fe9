// Stand-in for Firebase.
package com.google.firebase.installations

import host.HostCalls.record

object FirebaseInstallations {
  fun d(installations: FirebaseInstallations) = record("FirebaseInstallations.d")
}

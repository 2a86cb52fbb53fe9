// Stand-in for React Native Firebase.
package io.invertase.firebase.common

import host.HostCalls.record

object ReactNativeFirebaseEventEmitter {
  fun b(emitter: ReactNativeFirebaseEventEmitter) = record("ReactNativeFirebaseEventEmitter.b")
}

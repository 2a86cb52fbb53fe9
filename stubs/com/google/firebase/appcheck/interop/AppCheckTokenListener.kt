// Stand-in for Firebase.
package com.google.firebase.appcheck.interop

import com.google.firebase.appcheck.AppCheckTokenResult

interface AppCheckTokenListener {
  fun onAppCheckTokenChanged(tokenResult: AppCheckTokenResult)
}

// Stand-in for AndroidX Activity.
package androidx.activity

import host.HostCalls.record

class j_2 {
  var runnable: Runnable? = null
}

object l_2 {
  fun a(runner: l_2) = record("l_2.a")
}

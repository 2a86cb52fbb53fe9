// Stand-in for AndroidX Fragment.
package androidx.fragment.app

import host.HostCalls.record

object H_2 {
  fun invalidateMenu() = record("H_2.invalidateMenu")
}

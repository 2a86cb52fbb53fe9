// Stand-in for React Native.
package com.facebook.react.modules.debug

import host.HostCalls.record

object DevMenuModule {
  fun a(module: DevMenuModule) = record("DevMenuModule.a")
}

object DevSettingsModule {
  fun b(module: DevSettingsModule) = record("DevSettingsModule.b")
}

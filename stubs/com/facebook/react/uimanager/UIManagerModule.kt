// Stand-in for React Native.
package com.facebook.react.uimanager

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UIManager
import host.HostCalls.record

class UIManagerModule(val context: ReactApplicationContext) : UIManager {
  val uiImplementation = UIImplementation()
}

class UIImplementation {
  /**
   * Records only; React Native's flushes pending UI operations.
   */
  fun dispatchViewUpdates(batchId: Int) = record("UIImplementation.dispatchViewUpdates($batchId)")
}

object ViewManagerRegistry {
  fun b(viewManagers: ArrayList<*>) = record("ViewManagerRegistry.b")
}

// Stand-in for React Native.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

class ReactApplicationContext(base: Context) : ContextWrapper(base)

/**
 * No methods, unlike React Native's.
 */
interface UIManager

interface UIManagerProvider {
  fun createUIManager(context: ReactApplicationContext): UIManager
}

// Stand-in for React Native.
package com.facebook.react.bridge.queue

interface QueueThreadExceptionHandler {
  fun handleException(exception: Exception)
}

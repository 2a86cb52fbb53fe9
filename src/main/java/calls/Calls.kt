/*
 * Flags for a stream call's half-close and a stream's closed and cancelled state.
 */
package calls

class StreamCall {
  var halfClosed = false
    private set

  fun halfClose() {
    halfClosed = true
  }
}

class StreamState {
  var closed = false
  var cancelled = false
}

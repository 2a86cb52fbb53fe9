// Stand-in recorder of each call that reaches a host stand-in, in order.
package host

object HostCalls {
  val calls = ArrayList<String>()

  fun <T> record(call: String, result: T): T {
    calls.add(call)
    return result
  }

  fun record(call: String) = record(call, Unit)
}

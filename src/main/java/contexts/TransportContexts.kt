/*
 * An immutable transport context and its builder. build throws if the backend name was never set
 * or if priority is still null.
 */
package contexts

import priorities.Priorities

class TransportContexts(val backendName: String, val priority: Priorities, val extras: ByteArray?) {
  class Builder {
    private lateinit var backendName: String
    var priority: Priorities? = null
    var extras: ByteArray? = null

    fun setBackendName(name: String) = apply { backendName = name }

    fun build() = TransportContexts(backendName, priority!!, extras)
  }

  companion object {
    fun builder() = Builder()
  }
}

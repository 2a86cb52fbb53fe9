/*
 * A value-compared wrapper of an Int priority; fromInt simply calls the constructor.
 */
package priorities

data class Priorities(val value: Int) {
  companion object {
    fun fromInt(value: Int) = Priorities(value)
  }
}

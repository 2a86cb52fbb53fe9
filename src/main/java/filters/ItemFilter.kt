/*
 * A single yes-or-no test over any value, null included.
 */
package filters

interface ItemFilter {
  fun test(o: Any?): Boolean
}

/*
 * Holds one FontTypefaceImpl, created when the object is first used.
 */
package typeface

import fonts.FontTypefaceImpl

object TypefaceHelper {
  val impl = FontTypefaceImpl()
}

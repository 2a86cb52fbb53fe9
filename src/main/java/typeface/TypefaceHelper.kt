package typeface

import fonts.FontTypefaceImpl

object TypefaceHelper {
  /** The implementation in use. */
  val impl = FontTypefaceImpl()
}

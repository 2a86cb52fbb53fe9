// Stand-in for Firebase.
package com.google.firebase.platforminfo

object LibraryVersionComponent {
  interface VersionExtractor<T> {
    fun extract(context: T): String
  }
}

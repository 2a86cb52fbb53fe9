// Stand-in for AndroidX Emoji2.
package androidx.emoji2.text

import android.content.Context
import android.provider.FontsContract.FontInfo
import host.HostCalls.record
import support.EmojiMetadata

class FontRequestMetadataLoader(val context: Context, private val fontInfo: FontInfo, var callback: Callback?) {
  val lock = Any()

  /**
   * Fixed here; AndroidX fetches fonts from the provider.
   */
  fun retrieveFontInfo() = fontInfo

  fun cleanUp() = record("FontRequestMetadataLoader.cleanUp")

  interface Callback {
    fun onLoaded(metadata: EmojiMetadata)
    fun onFailed(throwable: Throwable)
  }
}

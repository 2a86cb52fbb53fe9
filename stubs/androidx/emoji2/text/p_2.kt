// Stand-in for AndroidX Emoji2.
package androidx.emoji2.text

import android.content.Context
import android.provider.FontsContract.FontInfo
import host.HostCalls.record
import support.EmojiMetadata

class p_2(val a: Context, private val fontInfo: FontInfo, var h: Callback?) {
  val d = Any()

  fun c() = fontInfo

  fun b() = record("p_2.b")

  interface Callback {
    fun onLoaded(metadata: EmojiMetadata)
    fun onFailed(throwable: Throwable)
  }
}

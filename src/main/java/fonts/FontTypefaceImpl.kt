package fonts

import android.content.Context
import android.graphics.Typeface
import android.provider.FontsContract.FontInfo
import java.io.IOException

class FontTypefaceImpl {
  /** The typeface of the first font; null where its file can't be read. */
  fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, style: Int): Typeface? = try {
    context.contentResolver.openFileDescriptor(fonts[0].uri, "r")?.use { Typeface.Builder(it.fileDescriptor).build() }
  } catch (e: IOException) {
    null
  }

  companion object {
    /** [name] as a trace section takes it: 127 characters at most. */
    fun traceSection(name: String) = name.take(127)
  }
}

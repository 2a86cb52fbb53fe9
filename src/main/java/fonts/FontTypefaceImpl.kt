package fonts

import android.content.Context
import android.graphics.Typeface
import android.provider.FontsContract.FontInfo
import java.io.IOException

class FontTypefaceImpl {
  /** The typeface of the font nearest [style]'s weight; null where its file can't be read. */
  fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, style: Int): Typeface? = try {
    val font = fonts.minBy { Math.abs(it.weight - if (style and Typeface.BOLD != 0) 700 else 400) }
    context.contentResolver.openFileDescriptor(font.uri, "r")?.use { Typeface.Builder(it.fileDescriptor).build() }
  } catch (e: IOException) {
    null
  }

  companion object {
    /** [name] as a trace section takes it: 127 characters at most. */
    fun traceSection(name: String) = name.take(127)
  }
}

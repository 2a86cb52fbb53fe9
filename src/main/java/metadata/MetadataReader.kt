package metadata

import java.io.IOException
import java.nio.ByteBuffer

/** Reads a font's emoji metadata: the 'Emji' entry of its OpenType 'meta' table. */
object MetadataReader {
  fun read(font: ByteBuffer): ByteBuffer {
    val buffer = font.duplicate()
    // Table records (tag, checksum, offset, length) from 12; in 'meta', maps (tag, offset, length) from 16.
    for (table in 0 until buffer.getShort(4)) {
      val record = 12 + 16 * table
      if (buffer.getInt(record) != 0x6d657461) continue
      val meta = buffer.getInt(record + 8)
      for (entry in 0 until buffer.getInt(meta + 12)) {
        val map = meta + 16 + 12 * entry
        if (buffer.getInt(map) == 0x456d6a69) {
          buffer.position(meta + buffer.getInt(map + 4))
          return buffer.slice().limit(buffer.getInt(map + 8)) as ByteBuffer
        }
      }
    }
    throw IOException("The font has no emoji metadata.")
  }
}

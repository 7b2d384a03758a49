package app.common

/** Reads the big- or little-endian numbers of a JPEG's APP1/TIFF header (ExifOrientationRotator). */
object ExifReader {
    /** The unsigned value of length bytes (1 to 4) at offset, e.g. 0x4D4D002A for "MM\0*". */
    @JvmStatic
    fun readInt(bytes: ByteArray, offset: Int, length: Int, littleEndian: Boolean): Int {
        var start = offset
        var step = 1
        if (littleEndian) {
            // Little-endian starts at the last byte and walks back, so the bytes 2A 00 read as
            // 0x002A.
            start += length - 1
            step = -1
        }
        var value = 0
        repeat(length) {
            value = (value shl 8) or (bytes[start].toInt() and 0xFF)
            start += step
        }
        return value
    }
}

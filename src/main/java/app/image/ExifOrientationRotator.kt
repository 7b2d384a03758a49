/*
 * Reads the rotation stored in a JPEG's EXIF data, decodes the bytes to a bitmap, and hands it to
 * the shared StampImageSaver to stamp and store. Any malformed or missing data leaves the rotation
 * at 0. The rotation is put on saver.rotation before decoding. When mirroring, the turn is baked
 * into the pixels and the value is reset to 0; otherwise it stays on the saver for the save step.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import app.common.ExifReader
import app.settings.MediaStoreUtils
import com.map.timestampcamera.pojo.SaveImageStatus

class ExifOrientationRotator(
    val saver: StampImageSaver,
    val imageBytes: ByteArray?,
    val mirrorHorizontal: Boolean
) {

    suspend operator fun invoke() {
        // 解析 EXIF 方向
        var rotation = 0
        // The local copy shadows the property, so the null check smart-casts it to a non-null
        // array inside the block.
        val imageBytes = imageBytes
        if (imageBytes != null) run exif@{
            var offset = 0
            var length = 0

            // Each segment begins with a 255 byte, and the offset+3 bound keeps the two-byte
            // marker and length reads in range.
            while (offset + 3 < imageBytes.size && (imageBytes[offset].toInt() and 255) == 255) {
                val marker = imageBytes[offset + 1].toInt() and 255
                if (marker == 255) {
                    offset++
                } else {
                    offset += 2
                    // Markers 216 and 1 have no length field and are stepped over. Markers 217 or
                    // 218 stop the search with length 0, so no orientation is read.
                    if (marker != 216 && marker != 1) {
                        if (marker == 217 || marker == 218) break
                        val dataLength = ExifReader.readInt(imageBytes, offset, 2, false)
                        if (dataLength < 2 || offset + dataLength > imageBytes.size) {
                            Log.e("CameraExif", "Invalid length")
                            return@exif
                        }
                        // Only a marker-225 segment whose header matches the constant and a zero
                        // pair is used. The offset then skips the 8 bytes of length and header,
                        // and length becomes what is left for the TIFF data.
                        if (marker == 225 && dataLength >= 8 &&
                            ExifReader.readInt(imageBytes, offset + 2, 4, false) == 1165519206 &&
                            ExifReader.readInt(imageBytes, offset + 6, 2, false) == 0
                        ) {
                            offset += 8
                            length = dataLength - 8
                            break
                        }
                        offset += dataLength
                        length = 0
                    }
                }
            }

            if (length > 8) {
                val tiffMarker = ExifReader.readInt(imageBytes, offset, 4, false)
                if (tiffMarker != 1229531648 && tiffMarker != 1296891946) {
                    Log.e("CameraExif", "Invalid byte order")
                    return@exif
                }
                val littleEndian = tiffMarker == 1229531648
                // The IFD offset is relative to the TIFF header, and adding 2 skips its
                // entry-count field. For example, offset 8 gives 10, so entries start 10 bytes in
                // and the count is read 2 bytes before them. The lower bound 10 rejects offsets
                // inside the header.
                var tiffEntries = ExifReader.readInt(imageBytes, offset + 4, 4, littleEndian) + 2
                if (tiffEntries < 10 || tiffEntries > length) {
                    Log.e("CameraExif", "Invalid offset")
                    return@exif
                }
                offset += tiffEntries
                var entriesLeft = length - tiffEntries
                tiffEntries = ExifReader.readInt(imageBytes, offset - 2, 2, littleEndian)

                // Entries are 12 bytes each, and entriesLeft stops the walk at the segment end
                // even if the count claims more.
                while (tiffEntries-- > 0 && entriesLeft >= 12) {
                    // The entry with tag 274 holds the orientation, read as two bytes at byte 8 of
                    // the entry. The block exits on the first match whatever its value.
                    if (ExifReader.readInt(imageBytes, offset, 2, littleEndian) == 274) {
                        when (ExifReader.readInt(imageBytes, offset + 8, 2, littleEndian)) {
                            1 -> {}
                            3 -> rotation = 180
                            6 -> rotation = 90
                            8 -> rotation = 270
                            else -> Log.i("CameraExif", "Unsupported orientation")
                        }
                        return@exif
                    }
                    offset += 12
                    entriesLeft -= 12
                }
            }
            Log.i("CameraExif", "Orientation not found")
        }

        saver.rotation = rotation
        val bm = imageBytes?.let { MediaStoreUtils.decodeSampledBitmap(it) }
        if (bm == null) {
            saver.status = SaveImageStatus.FailedWithBaseImageNull
            return
        }

        // postScale comes after postRotate, so the flip applies to the already-turned image.
        // Rotation then becomes 0 because the turn is in the pixels.
        val finalBitmap = if (mirrorHorizontal) {
            // 旋转并镜像
            val matrix = Matrix()
            matrix.postRotate(saver.rotation.toFloat())
            matrix.postScale(-1.0f, 1.0f)
            val result = try {
                val created = Bitmap.createBitmap(
                    bm, 0, 0, bm.width, bm.height, matrix, true
                )
                bm.recycle()
                saver.rotation = 0
                created
            } catch (e: OutOfMemoryError) {
                // If the transform fails, the original bitmap is kept, and with it saver.rotation,
                // so the save still turns it.
                bm
            } catch (e: RuntimeException) {
                bm
            }
            result
        } else {
            bm
        }

        saver.drawStamps(finalBitmap)
        saver.storeBitmap(finalBitmap)
    }
}

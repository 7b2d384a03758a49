package app.camera.work

import android.graphics.Bitmap
import app.image.ExifOrientationRotator
import com.map.timestampcamera.pojo.SaveCallback
import kotlinx.coroutines.withContext
import x6.E_2

internal class SaveBitmapTask(
    private val owner: StampViewModel,
    private val stampText: String,
    private val fileName: String,
    private val bitmap: Bitmap,
    private val bytes: ByteArray,
    private val callback: SaveCallback,
) {
    suspend fun run() {
        // Stamps are built before the rotation step, so the callback receives them only after the
        // bytes are processed.
        val processed = owner.buildStamps(stampText, fileName, bitmap)
        val fix = owner.isSaving
        // The rotation runs on E_2.b, while stamp building and the callback run on the caller's
        // context.
        withContext(E_2.b) {
            app.image.ExifOrientationRotator(bytes, fix)
        }
        callback.onSaved(processed)
    }
}

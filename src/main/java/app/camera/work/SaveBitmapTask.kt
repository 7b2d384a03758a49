package app.camera.work

import android.graphics.Bitmap
import app.image.ExifOrientationRotator
import com.map.timestampcamera.pojo.SaveCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveBitmapTask(
    private val owner: StampViewModel,
    private val stampText: String,
    private val fileName: String,
    private val bitmap: Bitmap?,
    private val bytes: ByteArray,
    private val callback: SaveCallback,
) {
    suspend fun run() {
        // Stamps are built before the rotation step, so the callback receives them only after the
        // bytes are processed.
        val processed = StampViewModel.buildStamps(owner, stampText, fileName, bitmap)
        val fix = owner.isSaving
        // With "also save the photo without stamp" on, the photo is first saved as taken.
        if (owner.settingsRepository.shouldSavePhotoWithoutStamp()) withContext(Dispatchers.IO) {
            app.image.ExifOrientationRotator(app.image.StampImageSaver(emptyList()).apply { withoutStamp = true }, bytes, fix)()
        }
        // The rotation runs on Dispatchers.IO, while stamp building and the callback run on the caller's
        // context.
        withContext(Dispatchers.IO) {
            app.image.ExifOrientationRotator(processed, bytes, fix)()
        }
        callback.onSaved(processed)
    }
}

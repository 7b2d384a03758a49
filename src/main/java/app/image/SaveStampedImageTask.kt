package app.image

import app.util.ImageFiles
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.SaveImageStatus

class SaveStampedImageTask(
    val saver: StampImageSaver,
    val locationText: LocationText?
) {

    suspend fun invoke(): SaveImageStatus? {
        // With no bitmap, the status set earlier is returned, for example FailedWithBaseImageNull.
        val bmp = saver.bitmap ?: return saver.status
        val rot = saver.rotation
        val ts = saver.captureTime
        val ctx = saver.context
        val folder = saver.settings.getSaveFolder()
        val quality = saver.settings.getImageQuality()
        val savedFile = ImageFiles.saveImage(folder, ctx, rot, locationText, ts, bmp, quality)
        if (!savedFile.isCreated) {
            saver.status = SaveImageStatus.FailedWithFileNotCreated
            return saver.status
        }
        // The folder setting is read again after saving. Success reports whether the file went to
        // a different folder than the current setting.
        val folderChanged = saver.settings.getSaveFolder() != savedFile.folder
        saver.status = SaveImageStatus.Success(savedFile.uri, folderChanged)
        return saver.status
    }
}

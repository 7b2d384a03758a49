/*
 * Writes the saver's stamped bitmap through PhotoSaver with its rotation, timestamp, folder and
 * quality settings, and records the outcome on saver.status. With no bitmap it returns the status
 * already set.
 */
package app.image

import app.settings.MediaStoreUtils
import app.settings.PhotoSaver
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.SaveImageStatus

class SaveStampedImageTask(
    val saver: StampImageSaver,
    val locationText: LocationText?
) {

    suspend fun invoke(): SaveImageStatus? {
        val bmp = saver.bitmap ?: return saver.status
        val rot = saver.rotation
        val ts = saver.timestamp
        val ctx = saver.context
        val folder = saver.settings.getStoragePath()
        val quality = saver.settings.getImageQuality()
        val savedFile = PhotoSaver(MediaStoreUtils.getPhotoDirectory(), folder, ctx, MediaStoreUtils.appDcimDirectory, rot, locationText, ts, bmp, quality).save()
        if (!savedFile.isCreated) {
            saver.status = SaveImageStatus.FailedWithFileNotCreated
            return saver.status
        }
        // The storage path is read again after saving, and a mismatch with the folder actually
        // used is reported as folderChanged.
        val folderChanged = saver.settings.getStoragePath() != savedFile.folder
        saver.status = SaveImageStatus.Success(savedFile.uri, folderChanged)
        return saver.status
    }
}

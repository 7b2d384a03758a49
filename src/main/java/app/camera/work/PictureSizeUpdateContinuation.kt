/*
 * Hands the picture size to settingsRepository.saveFrontCameraResolution and suspends until that
 * call finishes.
 */
package app.camera.work

import com.map.timestampcamera.pojo.PictureSize

internal suspend fun PictureSizeViewModel.pictureSizeUpdateContinuation(pictureSize: PictureSize) {
    settingsRepository.saveFrontCameraResolution(pictureSize)
}

package app.camera.work

import com.otaliastudios.cameraview.size.Size

/**
 * Despite the name, this saves the set as video sizes.
 */
internal suspend fun PictureSizeViewModel.setRemoveContinuation(items: Set<Size>) {
    settingsRepository.saveSupportedFrontCameraResolutions(items)
}

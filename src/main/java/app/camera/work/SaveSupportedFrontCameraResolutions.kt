package app.camera.work

import com.otaliastudios.cameraview.size.Size

/**
 * Saves the set as the front camera's supported photo sizes.
 */
internal suspend fun PictureSizeViewModel.saveSupportedFrontCameraResolutions(items: Set<Size>) {
    // The resolution probe launches this without awaiting it, in the view model scope.
    settingsRepository.saveSupportedFrontCameraResolutions(items)
}

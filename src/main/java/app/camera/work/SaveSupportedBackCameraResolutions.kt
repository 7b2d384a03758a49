package app.camera.work

import com.otaliastudios.cameraview.size.Size

/**
 * Passes the whole set to saveSupportedBackCameraResolutions; the elements are camera sizes.
 */
internal suspend fun PictureSizeViewModel.saveSupportedBackCameraResolutions(items: Set<Size>) {
    // The elements go in as given, with no filtering or sorting here.
    settingsRepository.saveSupportedBackCameraResolutions(items)
}

package app.camera.work

import com.otaliastudios.cameraview.size.Size

/**
 * Passes the whole set to savePictureSizes; the elements are camera sizes.
 */
internal suspend fun PictureSizeViewModel.savePictureSizes(items: Set<Size>) {
    settingsRepository.savePictureSizes(items)
}

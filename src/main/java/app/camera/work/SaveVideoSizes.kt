package app.camera.work

import com.otaliastudios.cameraview.size.Size

/**
 * Saves the set as the video sizes.
 */
internal suspend fun PictureSizeViewModel.saveVideoSizes(items: Set<Size>) {
    settingsRepository.saveVideoSizes(items)
}

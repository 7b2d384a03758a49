package app.camera.work

/**
 * Passes the whole set to savePictureSizes; element type is unchecked here.
 */
internal suspend fun PictureSizeViewModel.setUpdateContinuation(items: Set<*>) {
    settingsRepository.savePictureSizes(items)
}

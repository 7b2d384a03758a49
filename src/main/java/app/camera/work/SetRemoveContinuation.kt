package app.camera.work

/**
 * Despite the name, this saves the set as video sizes.
 */
internal suspend fun PictureSizeViewModel.setRemoveContinuation(items: Set<*>) {
    settingsRepository.saveVideoSizes(items)
}

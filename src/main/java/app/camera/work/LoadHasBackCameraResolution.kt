package app.camera.work

/**
 * Suspends until the settings repository reports whether the back camera's photo sizes are stored.
 */
internal suspend fun PictureSizeViewModel.loadHasBackCameraResolution() = settingsRepository.hasBackCameraResolution()

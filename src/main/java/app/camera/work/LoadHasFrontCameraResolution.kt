package app.camera.work

/**
 * Suspends until the repository reports whether the front camera's photo sizes are stored.
 */
internal suspend fun PictureSizeViewModel.loadHasFrontCameraResolution() = settingsRepository.hasFrontCameraResolution()

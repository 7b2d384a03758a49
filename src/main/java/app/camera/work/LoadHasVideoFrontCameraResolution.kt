package app.camera.work

/**
 * Suspends until the repository reports whether the front camera's video sizes are stored.
 */
internal suspend fun PictureSizeViewModel.loadHasVideoFrontCameraResolution() = settingsRepository.hasVideoFrontCameraResolution()

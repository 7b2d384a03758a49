package app.camera.work

/**
 * Suspends until the repository reports whether the back camera's video sizes are stored.
 */
internal suspend fun PictureSizeViewModel.loadHasVideoBackCameraResolution() = settingsRepository.hasVideoBackCameraResolution()

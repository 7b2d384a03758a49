package app.camera.work

/**
 * Suspends until the repository reports whether a timestamp format is stored.
 */
internal suspend fun PictureSizeViewModel.loadHasTimestampFormat() = settingsRepository.hasVideoFrontCameraResolution()

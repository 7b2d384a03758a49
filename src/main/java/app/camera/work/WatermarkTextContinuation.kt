package app.camera.work

/**
 * Suspends until the repository reports whether watermark text is stored.
 */
internal suspend fun PictureSizeViewModel.loadHasWatermarkText() = settingsRepository.hasFrontCameraResolution()

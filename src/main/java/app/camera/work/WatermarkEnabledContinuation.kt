package app.camera.work

/**
 * Suspends until the settings repository reports whether the watermark is enabled.
 */
internal suspend fun PictureSizeViewModel.loadWatermarkEnabled() = settingsRepository.hasBackCameraResolution()

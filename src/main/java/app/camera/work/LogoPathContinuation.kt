package app.camera.work

/**
 * Suspends until the repository reports whether a logo path is stored.
 */
internal suspend fun PictureSizeViewModel.loadHasLogoPath() = settingsRepository.hasVideoBackCameraResolution()

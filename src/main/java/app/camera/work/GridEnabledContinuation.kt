/*
 * Suspends until settingsRepository.isReviewPhotoEnabled() answers and returns that result
 * unchanged.
 */
package app.camera.work

internal suspend fun PictureSizeViewModel.loadGridEnabled() = settingsRepository.isReviewPhotoEnabled()

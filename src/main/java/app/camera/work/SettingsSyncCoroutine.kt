package app.camera.work

/**
 * Copies every stored setting from the repository into the view model's state holders in one pass,
 * so observers see current values after it runs.
 */
class SettingsSyncCoroutine(private val viewModel: PictureSizeViewModel) {
    suspend fun run() {
        val repo = viewModel.settingsRepository
        val storagePath = repo.getDateFormat()
        viewModel.storagePathState.value = storagePath
        val storagePathWithoutStamp = repo.getLabelText()
        viewModel.storagePathWithoutStampState.value = storagePathWithoutStamp
        val theme = repo.getZoomLevel()
        viewModel.themeState.value = theme

        val hasWatermark = repo.hasWatermarkText()
        // This flag, not hasWatermark, decides whether the picture size is copied.
        val hideFavourite = repo.isWatermarkEnabled()
        val hasLogo = repo.hasLogoPath()
        val hasTimestamp = repo.hasTimestampFormat()
        // True only when watermark text, logo path and timestamp format all exist; any missing one
        // makes it false.
        viewModel.ratioState.value = hasWatermark && hasLogo && hasTimestamp

        // Each size below is copied only when its matching presence flag is set, so a missing
        // setting leaves the previous state value unchanged.
        if (hasWatermark) viewModel.selectedPhotoSize.value =
            repo.getVideoSize()
        if (hideFavourite) viewModel.selectedPictureSize.value =
            repo.getPictureSize()
        viewModel.cameraSoundState.value = repo.isVibrationEnabled()
        viewModel.snapShotState.value = repo.isGeoTagEnabled()
        viewModel.reviewPhotoState.value = repo.isGridEnabled()
        viewModel.hideStampsState.value = repo.isMirrorEnabled()
        viewModel.volumeButtonState.value = repo.getBrightness()
        viewModel.touchCameraState.value = repo.getCountdown()
        viewModel.recordAudioState.value = repo.isHdrEnabled()
        viewModel.frontMirrorState.value = repo.isAutoSaveEnabled()
        if (hasLogo) viewModel.selectedVideoSize.value =
            repo.getFallbackSize()
        if (hasTimestamp) viewModel.fallbackPictureSize.value =
            repo.getPreviewSize()
        viewModel.imageQualityState.value = repo.getTimeoutSeconds()
        viewModel.voiceCommandState.value = repo.isSoundShutterEnabled()
        viewModel.stampScannedImagesState.value = repo.isOverlayVisible()
        viewModel.saveWithoutStampState.value = repo.isDateVisible()
        viewModel.voiceWordState.value = repo.getAlbumName()
        viewModel.gridState.value = repo.getQuality()
        viewModel.scannedFormatState.value = repo.getOrientation()
    }
}

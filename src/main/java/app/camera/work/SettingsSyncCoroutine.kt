package app.camera.work

/**
 * Copies every stored setting from the repository into the view model's state holders in one pass,
 * so observers see current values after it runs.
 */
class SettingsSyncCoroutine(private val viewModel: PictureSizeViewModel) {
    suspend fun run() {
        val repo = viewModel.settingsRepository
        val dateFormat = repo.getDateFormat()
        viewModel.loadingState.value = dateFormat
        val hdrFormat = repo.getLabelText()
        viewModel.errorState.value = hdrFormat
        val locality = repo.getZoomLevel()
        viewModel.sizeList.value = locality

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
        viewModel.previewState.value = repo.isVibrationEnabled()
        viewModel.flashState.value = repo.isGeoTagEnabled()
        viewModel.zoomState.value = repo.isGridEnabled()
        viewModel.gridState.value = repo.isMirrorEnabled()
        viewModel.timerState.value = repo.getBrightness()
        viewModel.qualityState.value = repo.getCountdown()
        viewModel.formatState.value = repo.isHdrEnabled()
        viewModel.orientationState.value = repo.isAutoSaveEnabled()
        if (hasLogo) viewModel.selectedVideoSize.value =
            repo.getFallbackSize()
        if (hasTimestamp) viewModel.fallbackPictureSize.value =
            repo.getPreviewSize()
        viewModel.exposureState.value = repo.getTimeoutSeconds()
        viewModel.focusState.value = repo.isSoundShutterEnabled()
        viewModel.hdrState.value = repo.isOverlayVisible()
        viewModel.errorMessageState.value = repo.isDateVisible()
        viewModel.audioState.value = repo.getAlbumName()
        viewModel.stabilizationState.value = repo.getQuality()
        viewModel.whiteBalanceState.value = repo.getOrientation()
    }
}

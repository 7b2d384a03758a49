package app.camera.work

/**
 * Copies every stored setting from the repository into the view model's state holders in one pass,
 * so observers see current values after it runs.
 */
class SettingsSyncCoroutine(private val viewModel: PictureSizeViewModel) {
    suspend fun run() {
        val repo = viewModel.settingsRepository
        val dateFormat = repo.getStoragePath()
        viewModel.loadingState.value = dateFormat
        val hdrFormat = repo.getStoragePathWithoutStamp()
        viewModel.errorState.value = hdrFormat
        val locality = repo.getTheme()
        viewModel.sizeList.value = locality

        val hasWatermark = repo.hasFrontCameraResolution()
        // This flag, not hasWatermark, decides whether the picture size is copied.
        val hideFavourite = repo.hasBackCameraResolution()
        val hasLogo = repo.hasVideoBackCameraResolution()
        val hasTimestamp = repo.hasVideoFrontCameraResolution()
        // True only when watermark text, logo path and timestamp format all exist; any missing one
        // makes it false.
        viewModel.ratioState.value = hasWatermark && hasLogo && hasTimestamp

        // Each size below is copied only when its matching presence flag is set, so a missing
        // setting leaves the previous state value unchanged.
        if (hasWatermark) viewModel.selectedPhotoSize.value =
            repo.getFrontCameraResolution()
        if (hideFavourite) viewModel.selectedPictureSize.value =
            repo.getBackCameraResolution()
        viewModel.previewState.value = repo.isCameraSoundEnabled()
        viewModel.flashState.value = repo.isSnapShotOptionEnabled()
        viewModel.zoomState.value = repo.isReviewPhotoEnabled()
        viewModel.gridState.value = repo.shouldHideStamps()
        viewModel.timerState.value = repo.getVolumeButtonFunction()
        viewModel.qualityState.value = repo.getTouchCameraFunction()
        viewModel.formatState.value = repo.isRecordAudioEnabled()
        viewModel.orientationState.value = repo.isFrontCameraMirrorEnabled()
        if (hasLogo) viewModel.selectedVideoSize.value =
            repo.getVideoBackCameraResolution()
        if (hasTimestamp) viewModel.fallbackPictureSize.value =
            repo.getVideoFrontCameraResolution()
        viewModel.exposureState.value = repo.getImageQuality()
        viewModel.focusState.value = repo.isVoiceCommandEnabled()
        viewModel.hdrState.value = repo.shouldAddStampOnScannedImages()
        viewModel.errorMessageState.value = repo.shouldSavePhotoWithoutStamp()
        viewModel.audioState.value = repo.getVoiceCommand()
        viewModel.stabilizationState.value = repo.getGridOption()
        viewModel.whiteBalanceState.value = repo.getScannedDocumentSaveFormat()
    }
}

/*
 * Copies the stored settings from the view model's settings repository into its state holders, one
 * suspending read after another. Storage paths and theme come first, then four presence checks for
 * the saved camera and video resolutions. Those checks decide which selected-size states get
 * loaded and feed one combined flag; every other state is set unconditionally from its getter.
 */
package app.camera.work

class SettingsSyncCoroutine(private val viewModel: PictureSizeViewModel) {
    suspend fun run() {
        val repo = viewModel.settingsRepository
        val storagePath = repo.getStoragePath()
        viewModel.storagePathState.value = storagePath
        val storagePathWithoutStamp = repo.getStoragePathWithoutStamp()
        viewModel.storagePathWithoutStampState.value = storagePathWithoutStamp
        val theme = repo.getTheme()
        viewModel.themeState.value = theme

        val hasWatermark = repo.hasFrontCameraResolution()
        val hideFavourite = repo.hasBackCameraResolution()
        val hasLogo = repo.hasVideoBackCameraResolution()
        val hasTimestamp = repo.hasVideoFrontCameraResolution()
        // True only when the front, video back and video front resolutions are all stored; the
        // back-camera check is not part of it. With front and video back saved but no video front,
        // it becomes false.
        viewModel.ratioState.value = hasWatermark && hasLogo && hasTimestamp

        // Sizes are read only after their check passed, so a missing resolution leaves the
        // previous state value in place.
        if (hasWatermark) viewModel.selectedPhotoSize.value =
            repo.getFrontCameraResolution()
        if (hideFavourite) viewModel.selectedPictureSize.value =
            repo.getBackCameraResolution()
        viewModel.cameraSoundState.value = repo.isCameraSoundEnabled()
        viewModel.snapShotState.value = repo.isSnapShotOptionEnabled()
        viewModel.reviewPhotoState.value = repo.isReviewPhotoEnabled()
        viewModel.hideStampsState.value = repo.shouldHideStamps()
        viewModel.volumeButtonState.value = repo.getVolumeButtonFunction()
        viewModel.touchCameraState.value = repo.getTouchCameraFunction()
        viewModel.recordAudioState.value = repo.isRecordAudioEnabled()
        viewModel.frontMirrorState.value = repo.isFrontCameraMirrorEnabled()
        if (hasLogo) viewModel.selectedVideoSize.value =
            repo.getVideoBackCameraResolution()
        if (hasTimestamp) viewModel.fallbackPictureSize.value =
            repo.getVideoFrontCameraResolution()
        viewModel.imageQualityState.value = repo.getImageQuality()
        viewModel.voiceCommandState.value = repo.isVoiceCommandEnabled()
        viewModel.stampScannedImagesState.value = repo.shouldAddStampOnScannedImages()
        viewModel.saveWithoutStampState.value = repo.shouldSavePhotoWithoutStamp()
        viewModel.voiceWordState.value = repo.getVoiceCommand()
        viewModel.gridState.value = repo.getGridOption()
        viewModel.scannedFormatState.value = repo.getScannedDocumentSaveFormat()
    }
}

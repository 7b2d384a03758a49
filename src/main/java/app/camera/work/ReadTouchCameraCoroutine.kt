package app.camera.work

/**
 * Reads the stored touch-camera function (an index into its labels), to preselect it in the
 * settings list.
 */
class ReadTouchCameraCoroutine(private val viewModel: PictureSizeViewModel) {
    /**
     * The index comes back as stored, unchecked against its labels.
     */
    suspend fun run(): Int = viewModel.settingsRepository.getTouchCameraFunction()
}

package app.camera.work

/**
 * Reads the stored volume-button function (an index into its labels), to preselect it in the
 * settings list.
 */
class ReadVolumeButtonCoroutine(private val viewModel: PictureSizeViewModel) {
    /**
     * The index comes back as stored, unchecked against its labels.
     */
    suspend fun run(): Int = viewModel.settingsRepository.getVolumeButtonFunction()
}

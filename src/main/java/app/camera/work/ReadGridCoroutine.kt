package app.camera.work

/**
 * Reads the stored grid option (an index into its labels), to preselect it in the settings list.
 */
class ReadGridCoroutine(private val viewModel: PictureSizeViewModel) {
    /**
     * The index comes back as stored, unchecked against its labels.
     */
    suspend fun run(): Int = viewModel.settingsRepository.getGridOption()
}

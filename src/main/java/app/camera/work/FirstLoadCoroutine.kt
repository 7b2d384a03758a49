package app.camera.work

class FirstLoadCoroutine(private val viewModel: PictureSizeViewModel) {
    /**
     * Returns the stored picture size straight from the repository without touching view model
     * state.
     */
    suspend fun run(): String = viewModel.settingsRepository.getPictureSize()
}

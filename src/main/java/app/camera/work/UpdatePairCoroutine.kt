package app.camera.work

class UpdatePairCoroutine(
    private val viewModel: LocationTextViewModel,
    private val x: Int,
    private val y: Int,
) {
    suspend fun run() {
        // Stores both numbers together in one repository call.
        viewModel.locationRepository.saveStampStyle(x, y)
    }
}

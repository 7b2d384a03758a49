package app.camera.work

/** Stores the position (corner) picked for one stamp; saveTextSize writes the position key. */
class RangeRequestCoroutine(
    private val viewModel: LocationTextViewModel,
    private val stampId: Int,
    private val position: Int,
) {
    suspend fun run() {
        viewModel.locationRepository.saveTextSize(stampId, position)
    }
}

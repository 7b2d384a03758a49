/*
 * Refreshes five observable states on the repository holder by rebuilding each stamp from its
 * location repository in turn, replacing any value held before.
 */
package app.camera.work

class PeriodicRefresh(
    private val repository: LocationTextViewModel
) {
    suspend fun run() {
        val locationRepository = repository.locationRepository
        // Read once, so the timestamp stamp reflects the time of this call.
        val now = System.currentTimeMillis()
        repository.locationState.value = locationRepository.buildTimestampStamp(now)
        repository.textState.value = locationRepository.buildTextStamp()
        repository.savedState.value = locationRepository.buildStamps()
        repository.optionState.value = locationRepository.buildLogoStamp()
        repository.statusState.value = locationRepository.buildImageStamp()
    }
}

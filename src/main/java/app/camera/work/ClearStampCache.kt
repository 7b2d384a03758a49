package app.camera.work

class ClearStampCache(
    private val repository: LocationTextViewModel,
    private val key: String
) {
    /**
     * Works on the single entry identified by key.
     */
    suspend fun run() {
        repository.locationRepository.appendJsonEntry(key)
    }
}

/*
 * Suspends while the view model's location repository saves the given location text.
 */
package app.camera.work

import com.map.timestampcamera.pojo.LocationText

class SaveLocationCoroutine(
    private val viewModel: LocationTextViewModel,
    private val location: LocationText,
) {
    suspend fun run() {
        viewModel.locationRepository.saveLocationText(location)
    }
}

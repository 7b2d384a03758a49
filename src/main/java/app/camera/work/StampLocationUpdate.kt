package app.camera.work

import app.image.StampImageSaver
import com.map.timestampcamera.pojo.Stamp

class StampLocationUpdate(
    private val viewModel: StampViewModel,
    private val saveUseCase: StampImageSaver
) {
    suspend fun run() {
        val locationStamp = viewModel.stamps.value?.firstOrNull { it.type == 3 }
            as? Stamp
        // The repository text is fetched only when a type-3 stamp with a location text exists and
        // the view model has no location yet; otherwise null goes to the saver.
        val locationText = if (locationStamp != null && locationStamp.locationText != null && !viewModel.hasLocation)
            viewModel.stampRepository.getLocationText()
        else
            null
        viewModel.dimensionState.value = saveUseCase.updateLocation(locationText)
    }
}

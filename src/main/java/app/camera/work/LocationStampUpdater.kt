package app.camera.work

import android.app.Application
import android.location.Location
import com.map.timestampcamera.pojo.StampBase
import com.map.timestampcamera.pojo.Stamp

class LocationStampUpdater(
    private val location: Location?,
    private val viewModel: StampViewModel
) {
    /**
     * With a null location nothing runs and the result is null.
     */
    suspend fun run() = location?.let { loc ->
        val vm = viewModel
        vm.run {
            val currentLocationText = stampRepository.getLocationText().apply {
                u(loc.latitude)
                v(loc.longitude)
            }
            val formattedAddress = currentLocationText.a(getApplication<Application>(), loc.latitude, loc.longitude)
            val existingLocationStamp = stamps.value?.firstOrNull { it.j() == 5 } as? Stamp
            // The list is rebuilt only if the formatted address differs from b(), no type-5 stamp
            // exists, or that stamp's f() is true; otherwise nothing is written.
            if (formattedAddress != currentLocationText.b() || existingLocationStamp == null || existingLocationStamp.f()) {
                val updatedStamps = mutableListOf<StampBase>()
                stamps.value?.forEach { idea ->
                    when (idea.j()) {
                        // A type-3 stamp is rebuilt only when the address changed, after q()
                        // stores the new address on the shared text object.
                        3 -> {
                            val stampItem = idea as Stamp
                            val updatedItem = if (formattedAddress != currentLocationText.b()) {
                                currentLocationText.q(formattedAddress)
                                Stamp.l(
                                    stampItem, 0,
                                    currentLocationText.g(getApplication<Application>()),
                                    currentLocationText, false, 0, 0, 262137
                                )
                            } else stampItem
                            updatedStamps.add(updatedItem)
                        }
                        // Type-5 stamps are always rebuilt from the updated text whenever this
                        // branch runs.
                        5 -> {
                            val locationStamp = idea as Stamp
                            updatedStamps.add(
                                Stamp.l(
                                    locationStamp, 0,
                                    currentLocationText.d(null),
                                    currentLocationText, false, 0, 0, 262137
                                )
                            )
                        }
                        else -> updatedStamps.add(idea)
                    }
                }
                // The list is published before the text is saved, and all other stamp types keep
                // their position and identity.
                stamps.value = updatedStamps
                stampRepository.saveLocationText(currentLocationText)
            }
        }
    }
}

package app.camera.work

import android.app.Application
import android.location.Location
import com.map.timestampcamera.pojo.Stamp
import com.map.timestampcamera.pojo.StampBase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LocationStampUpdater(
    private val location: Location?,
    private val viewModel: StampViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch it in (StampFunctionReference kind 0): the arguments, then an unused continuation. */
    constructor(location: Location?, viewModel: StampViewModel, completion: Continuation<*>?) : this(location, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    /**
     * With a null location nothing runs and the result is null.
     */
    suspend fun run() = location?.let { loc ->
        val vm = viewModel
        vm.run {
            val currentLocationText = stampRepository.getLocationText().apply {
                latitude = loc.latitude
                longitude = loc.longitude
            }
            val formattedAddress = currentLocationText.fetchAddress(getApplication<Application>(), loc.latitude, loc.longitude)
            val existingLocationStamp = stamps.value?.firstOrNull { it.type == 5 } as? Stamp
            // The list is rebuilt only if the formatted address differs from the stored one, no type-5
            // stamp exists, or that stamp is shown; otherwise nothing is written.
            if (formattedAddress != currentLocationText.address || existingLocationStamp == null || existingLocationStamp.isEnabled) {
                val updatedStamps = mutableListOf<StampBase>()
                stamps.value?.forEach { idea ->
                    when (idea.type) {
                        // A type-3 stamp is rebuilt only when the address changed, after setAddress
                        // stores the new address on the shared text object.
                        3 -> {
                            val stampItem = idea as Stamp
                            val updatedItem = if (formattedAddress != currentLocationText.address) {
                                currentLocationText.address = formattedAddress
                                stampItem.withText(
                                    currentLocationText.buildText(),
                                    currentLocationText
                                )
                            } else stampItem
                            updatedStamps.add(updatedItem)
                        }
                        // Type-5 stamps are always rebuilt from the updated text whenever this
                        // branch runs.
                        5 -> {
                            val locationStamp = idea as Stamp
                            updatedStamps.add(
                                locationStamp.withText(
                                    currentLocationText.buildSecondaryText(),
                                    currentLocationText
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

package app.camera.work

import com.map.timestampcamera.pojo.StampBase

/** Builds the active stamp list and publishes it on the owner. */
internal class LoadStampsTask(
    private val owner: StampViewModel,
    private val timestamp: Long,
    private val withStamp: Boolean,
) {
    suspend fun run() {
        val collected = ArrayList<StampBase>()
        // The timestamp stamp is always first in the published list.
        collected.add(owner.stampRepository.buildTimestampStamp(timestamp))

        val userStamps = owner.stampRepository.buildStamps()
        // Assumes buildStamps returns at least two entries: address at index 0, map at index 1.
        val addressStamp = userStamps[0]
        val mapStamp = userStamps[1]

        // On when the address stamp is visible and shows the current location, or the map stamp is
        // visible.
        owner.imageState.value = if (
            (addressStamp.isEnabled && addressStamp.locationText?.isUseCurrentLocation == true) ||
            mapStamp.isEnabled
        ) {
            true
        } else {
            false
        }

        // Order after the timestamp is fixed: address, map, general stamp, logo, then the optional
        // image stamp.
        collected.add(addressStamp)
        collected.add(mapStamp)
        collected.add(owner.stampRepository.buildTextStamp())
        collected.add(owner.stampRepository.buildLogoStamp())

        val imageStamp = owner.stampRepository.buildImageStamp()
        // The image stamp is added only when it is visible and the caller asked for it.
        if (imageStamp.isEnabled && withStamp) {
            collected.add(imageStamp)
        }

        // Published once, after the list is complete, so observers never see a partial list.
        owner.stamps.value = collected
    }
}

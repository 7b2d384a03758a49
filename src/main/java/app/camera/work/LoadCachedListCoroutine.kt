/*
 * Returns the view model's cached size list, or on first use parses the stored JSON of supported
 * back-camera resolutions with Gson, sorts it and caches it.
 */
package app.camera.work

import com.google.gson.Gson
import com.map.timestampcamera.pojo.PictureSize

class LoadCachedListCoroutine(private val viewModel: PictureSizeViewModel) {
    suspend fun run(): Any? {
        viewModel.videoSizes?.let { return it }
        val value = viewModel.settingsRepository.getSupportedBackCameraResolutions()
        // An empty stored string leaves the cache null, so later calls query the repository again.
        if (value.length > 0) {
            val type: java.lang.reflect.Type = PictureSizeListTypeA().getType()
            val list = Gson().fromJson<ArrayList<PictureSize>>(value, type) as ArrayList<PictureSize>?
            list?.let { it.sort() }
            viewModel.videoSizes = list
        }
        return viewModel.videoSizes
    }
}

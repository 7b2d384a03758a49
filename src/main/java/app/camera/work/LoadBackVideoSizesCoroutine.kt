package app.camera.work

import com.google.gson.Gson
import com.map.timestampcamera.pojo.PictureSize

/**
 * Loads the supported back-camera video sizes for the resolution picker, sorted, and keeps them in
 * the view model.
 */
class LoadBackVideoSizesCoroutine(private val viewModel: PictureSizeViewModel) {
    suspend fun run(): Any? {
        // Once set, the cached list is returned, and sizes saved later are not reread.
        viewModel.sortedSizes?.let { return it }
        val value = viewModel.settingsRepository.getSupportedVideoBackCameraResolutions()
        // Nothing stored yet leaves the list null, so the picker is not shown.
        if (value.isNotEmpty()) {
            val list = Gson().fromJson<ArrayList<PictureSize>>(value, PictureSizeListTypeC().getType())
            // The sort uses PictureSize's natural order; a JSON "null" leaves the list null.
            list?.sort()
            viewModel.sortedSizes = list
        }
        return viewModel.sortedSizes
    }
}

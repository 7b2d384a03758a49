package app.camera.work

import com.google.gson.Gson
import com.map.timestampcamera.pojo.PictureSize

/**
 * Loads the supported front-camera photo sizes for the resolution picker, sorted, and keeps them
 * in the view model.
 */
class LoadFrontPhotoSizesCoroutine(private val viewModel: PictureSizeViewModel) {
    suspend fun run(): Any? {
        // Once set, the cached list is returned, and sizes saved later are not reread.
        viewModel.pictureSizes?.let { return it }
        val value = viewModel.settingsRepository.getSupportedFrontCameraResolutions()
        // Nothing stored yet leaves the list null, so the picker is not shown.
        if (value.isNotEmpty()) {
            val list = Gson().fromJson<ArrayList<PictureSize>>(value, PictureSizeListTypeB().getType())
            // The sort uses PictureSize's natural order; a JSON "null" leaves the list null.
            list?.sort()
            viewModel.pictureSizes = list
        }
        return viewModel.pictureSizes
    }
}

package app.camera.work

import com.map.timestampcamera.pojo.PictureSize

/** Reads the stored front-camera photo size, to preselect it in the settings list. */
class ReadPictureSizeCoroutine(private val viewModel: PictureSizeViewModel) {
    /**
     * May be null; callers must handle no stored size.
     */
    suspend fun run(): PictureSize? = viewModel.settingsRepository.getFrontCameraResolution()
}

package app.camera.work

import com.map.timestampcamera.pojo.PictureSize

/** Reads the stored front-camera video size, to preselect it in the settings list. */
class ReadSizeCoroutine(private val viewModel: PictureSizeViewModel) {
    /**
     * May be null; callers must handle no stored size.
     */
    suspend fun run(): PictureSize? = viewModel.settingsRepository.getVideoFrontCameraResolution()
}

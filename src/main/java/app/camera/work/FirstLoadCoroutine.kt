/*
 * Suspends to read the back-camera resolution from the view model's settings repository.
 */
package app.camera.work

import com.map.timestampcamera.pojo.PictureSize

class FirstLoadCoroutine(private val viewModel: PictureSizeViewModel) {
    suspend fun run(): PictureSize? = viewModel.settingsRepository.getBackCameraResolution()
}

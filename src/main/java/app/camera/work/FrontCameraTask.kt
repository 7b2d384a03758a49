/*
 * Sets the owner's isSaving flag from the camera facing and the mirror setting.
 */
package app.camera.work

import com.otaliastudios.cameraview.controls.Facing

internal class FrontCameraTask(
    private val owner: StampViewModel,
    private val facing: Facing,
) {
    suspend fun run() {
        if (facing != Facing.FRONT) {
            owner.isSaving = false
            return
        }
        val autoSave = owner.settingsRepository.isFrontCameraMirrorEnabled()
        // Front camera with mirroring off gives true; mirroring on gives false.
        owner.isSaving = !autoSave
    }
}

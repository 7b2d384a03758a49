/*
 * Round-trips each camera setting through the app's DataStore. A writer task or store function
 * puts a value in, SettingsSyncCoroutine loads the store into the view model's states, and the
 * test compares those states, and the list readers' results, with what was written. Each test
 * first clears the store and sets only the migration and language-picker-shown flags, so the
 * values written here are the only settings in it. All writes come before the single sync, so the
 * states it fills cover every key at once.
 */
package app.settings

import app.settings.MIGRATION_KEY
import androidx.datastore.preferences.core.edit
import app.camera.work.ReadGridCoroutine
import app.camera.work.ReadScannedFormatCoroutine
import app.camera.work.FirstLoadCoroutine
import app.camera.work.VoiceCommandTask
import app.camera.work.FlagToggleTask
import app.camera.work.TouchCameraTask
import app.camera.work.VolumeButtonTask
import app.camera.work.StoragePathWithoutStampTask
import app.camera.work.StoragePathTask
import app.camera.work.PictureSizeApplyTask
import app.camera.work.PictureSizeSaveTask
import app.camera.work.ThemeTask
import app.camera.work.PictureSizeViewModel
import app.camera.work.ScannedFormatTask
import app.camera.work.ReadTouchCameraCoroutine
import app.camera.work.ReadPictureSizeCoroutine
import app.camera.work.ReadSizeCoroutine
import app.camera.work.ReadVolumeButtonCoroutine
import app.camera.work.ReadVideoSizeCoroutine
import app.camera.work.SettingsSyncCoroutine
import app.camera.work.VoiceWordTask
import app.camera.work.storeCameraSound
import app.camera.work.storeFrontMirror
import app.camera.work.storeReviewPhoto
import app.camera.work.storeSaveWithoutStamp
import app.camera.work.storeRecordAudio
import app.camera.work.storeStampScannedImages
import app.camera.work.storeHideStamps
import app.camera.work.storeGrid
import app.camera.work.storeImageQuality
import app.camera.work.pictureSizeCollectContinuation
import app.camera.work.pictureSizeUpdateContinuation
import app.collect.PermissionResultHandler
import com.map.timestampcamera.ApplicationClass
import com.map.timestampcamera.pojo.PictureSize
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each camera setting is written by the task its control launches and loaded back into the state
 * that control shows. The values differ from the defaults, so a key read under the wrong name shows.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsKeyMappingTest {
    @Test
    fun eachSettingIsLoadedBackIntoTheStateOfItsControl() = runBlocking {
        // After clearing, only the two flags remain. These are the flags StartupOnceTest checks to
        // mark migration and the language picker as done, so app start-up work does not rewrite
        // the values written below.
        PermissionResultHandler.getDataStore(ApplicationClass.get()).edit { it.clear(); it[MIGRATION_KEY] = true; it[app.settings.PrefKeys.appLanguageSelectedShown] = true }
        val vm = PictureSizeViewModel(ApplicationClass.instance)
        VoiceCommandTask(vm, true).run()
        // FlagToggleTask writes the key that comes back in snapShotState, as the expected map
        // pairs false with "snap shot".
        FlagToggleTask(vm, false).run()
        vm.storeCameraSound(false)
        vm.storeFrontMirror(false)
        vm.storeReviewPhoto(true)
        vm.storeSaveWithoutStamp(true)
        vm.storeRecordAudio(false)
        vm.storeStampScannedImages(true)
        vm.storeHideStamps(true)
        // VolumeButtonTask, TouchCameraTask, ScannedFormatTask and storeGrid below write the
        // indices 2, 3, 1 and 2. The list readers must return these same indices at the end.
        VolumeButtonTask(vm, 2).run()
        TouchCameraTask(vm, 3).run()
        ThemeTask(vm, 2).run()
        ScannedFormatTask(vm, 1).run()
        vm.storeGrid(2)
        vm.storeImageQuality(70)
        VoiceWordTask(vm, "Cheese").run()
        // Both folder values are plain strings here. Only their text has to survive the round
        // trip, so no real document tree is needed.
        StoragePathTask(vm, "content://tree/stamped").run()
        StoragePathWithoutStampTask(vm, "content://tree/plain").run()

        // One sync after all the writes fills every state from the store. A state left unfilled
        // shows up as a mismatch in the map comparison below.
        SettingsSyncCoroutine(vm).run()
        // mapValues unwraps each state's current value, so all eighteen settings are compared in
        // one map equality. On failure, the message shows each setting under its label.
        val states = mapOf(
            "voice command" to vm.voiceCommandState, "snap shot" to vm.snapShotState, "camera sound" to vm.cameraSoundState,
            "front mirror" to vm.frontMirrorState, "review photo" to vm.reviewPhotoState,
            "save without stamp" to vm.saveWithoutStampState, "record audio" to vm.recordAudioState,
            "stamp scanned images" to vm.stampScannedImagesState, "hide stamps" to vm.hideStampsState,
            "volume button" to vm.volumeButtonState, "touch camera" to vm.touchCameraState, "theme" to vm.themeState,
            "scanned format" to vm.scannedFormatState, "grid" to vm.gridState,
            "image quality" to vm.imageQualityState, "voice word" to vm.voiceWordState,
            "folder" to vm.storagePathState, "folder without stamp" to vm.storagePathWithoutStampState
        ).mapValues { it.value.value }
        val expected = mapOf(
            "voice command" to true, "snap shot" to false, "camera sound" to false, "front mirror" to false,
            "review photo" to true, "save without stamp" to true, "record audio" to false,
            "stamp scanned images" to true, "hide stamps" to true, "volume button" to 2, "touch camera" to 3,
            "theme" to 2, "scanned format" to 1, "grid" to 2, "image quality" to 70, "voice word" to "Cheese",
            "folder" to "content://tree/stamped", "folder without stamp" to "content://tree/plain"
        )
        assertEquals(expected, states)
        // The settings lists preselect what the same keys hold.
        assertEquals(listOf(2, 3, 2, 1), listOf(ReadVolumeButtonCoroutine(vm).run(), ReadTouchCameraCoroutine(vm).run(), ReadGridCoroutine(vm).run(), ReadScannedFormatCoroutine(vm).run()))
    }

    @Test
    fun eachResolutionIsLoadedBackIntoItsOwnState() = runBlocking {
        PermissionResultHandler.getDataStore(ApplicationClass.get()).edit { it.clear(); it[MIGRATION_KEY] = true; it[app.settings.PrefKeys.appLanguageSelectedShown] = true }
        val vm = PictureSizeViewModel(ApplicationClass.instance)
        // Four distinct sizes, one per resolution slot, so any two slots read from each other's
        // keys fail the comparison.
        val backPhoto = PictureSize(4000, 3000)
        val frontPhoto = PictureSize(3264, 2448)
        val backVideo = PictureSize(1920, 1080)
        val frontVideo = PictureSize(1280, 720)
        // Going by the states checked below, pictureSizeCollectContinuation writes the slot read
        // into selectedPictureSize and pictureSizeUpdateContinuation the one read into
        // selectedPhotoSize.
        vm.pictureSizeCollectContinuation(backPhoto)
        vm.pictureSizeUpdateContinuation(frontPhoto)
        // PictureSizeApplyTask writes the slot read into selectedVideoSize, and
        // PictureSizeSaveTask the one read into fallbackPictureSize.
        PictureSizeApplyTask(vm, backVideo).run()
        PictureSizeSaveTask(vm, frontVideo).run()

        // Besides the four sizes, the sync is expected to leave ratioState true.
        SettingsSyncCoroutine(vm).run()
        assertEquals(
            listOf(backPhoto, frontPhoto, backVideo, frontVideo, true),
            listOf(vm.selectedPictureSize.value, vm.selectedPhotoSize.value, vm.selectedVideoSize.value, vm.fallbackPictureSize.value, vm.ratioState.value)
        )
        // The readers pair with the writes in order. FirstLoadCoroutine returns backPhoto,
        // ReadPictureSizeCoroutine frontPhoto, ReadVideoSizeCoroutine backVideo, and
        // ReadSizeCoroutine frontVideo.
        assertEquals(
            listOf(backPhoto, frontPhoto, backVideo, frontVideo),
            listOf(FirstLoadCoroutine(vm).run(), ReadPictureSizeCoroutine(vm).run(), ReadVideoSizeCoroutine(vm).run(), ReadSizeCoroutine(vm).run())
        )
    }
}

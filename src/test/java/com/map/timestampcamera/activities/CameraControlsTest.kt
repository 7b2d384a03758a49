/*
 * Drives MainActivity under Robolectric through its camera controls and checks what each control
 * leaves in the media provider, the preferences store, files on external storage or the views.
 * Every test writes the preferences it reads through store, opens the screen, and polls with
 * waitFor until the camera engine settles in preview, because the camera opens and reconfigures on
 * its own worker thread. It then acts through clicks, key events, touch events or speech results,
 * and reads the results back with rows and stored. setUp must run before any screen is built,
 * because it grants the permissions, installs the camera device and registers the media provider;
 * tearDown stops the camera's worker threads.
 */
package com.map.timestampcamera.activities

import com.map.timestampcamera.editStore
import com.map.timestampcamera.waitFor
import app.settings.MIGRATION_KEY
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import app.binding.DialogFourMessageBinding
import app.camera.CameraFragment
import app.stamps.MessageDialog
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.content.ContentValues
import android.os.ParcelFileDescriptor
import java.io.FileNotFoundException
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.stamps.ListPickerDialog
import androidx.datastore.preferences.core.MutablePreferences
import app.collect.PermissionResultHandler
import app.settings.PrefKeys
import app.settings.MediaStoreUtils
import com.google.gson.Gson
import com.map.timestampcamera.R
import com.map.timestampcamera.pojo.PictureSize
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.engine.CameraEngine
import com.otaliastudios.cameraview.engine.orchestrator.CameraState
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.otaliastudios.cameraview.size.Size
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.otaliastudios.cameraview.internal.WorkerHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.io.File
import java.time.Duration

/** The camera screen's controls, run from MainActivity on the stand-in camera and media provider. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class CameraControlsTest {
    /**
     * The application context shared by setUp, store, stored and rows, so every screen a test
     * builds writes into the same preferences and the same registered provider.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Granted before any screen is built, so MainActivity opens the camera instead of asking;
        // the refused-camera test denies two of these again for itself.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        device.CameraDevice.install()
        // Registered under the media store's authority, so the app's saves and this class's
        // queries both reach the same host.MediaProviderStandIn; the refusal test registers its
        // own provider under the same authority.
        Robolectric.setupContentProvider(host.MediaProviderStandIn::class.java, MediaStore.AUTHORITY)
    }

    /** The camera's worker thread outlives a test; a camera left opening must not hold up the next one. */
    @After
    fun tearDown() = WorkerHandler.destroyAll()

    /** Sets the given settings, the old settings' migrations done; each test sets all it reads, whatever an earlier test stored. */
    private fun store(change: (MutablePreferences) -> Unit) =
        editStore(app) { it[MIGRATION_KEY] = true; it[PrefKeys.migrationVersionCode24] = true; change(it) }

    /**
     * Writes land asynchronously, so this one-off read of the current preferences is only
     * meaningful inside a waitFor poll or after one.
     */
    private fun stored() = runBlocking { PermissionResultHandler.getDataStore(app).data.first() }


    /**
     * setup runs the whole create-start-resume lifecycle; the wait then ensures the engine is idle
     * in preview, since a click made while it is still opening could be dropped.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { activity -> waitFor("the camera") { previewing(activity.binding.cameraView) } }

    /** The camera shows its preview and is not changing state: a picture or video taken before is dropped. */
    private fun previewing(view: CameraView) =
        (CameraView::class.java.getDeclaredField("mCameraEngine").apply { isAccessible = true }.get(view) as CameraEngine)
            .let { it.state == CameraState.PREVIEW && it.targetState == CameraState.PREVIEW && !it.isChangingState }

    /** The saved rows of a media collection, oldest first: their folder and their bytes. */
    private fun rows(collection: Uri): List<Pair<String, ByteArray>> =
        app.contentResolver.query(collection, arrayOf("_id", "relative_path"), null, null, "_id")!!.use {
            // Rows are walked with moveToNext until it returns false, pairing relative_path
            // (column 1) with a uri built from _id (column 0). toList must run inside use, because
            // the sequence is lazy and the cursor is closed when use returns. A row whose stream
            // cannot be opened yields an empty array, which is why the waits below look for
            // non-empty bytes rather than just a row.
            generateSequence { if (it.moveToNext()) it.getString(1) to Uri.withAppendedPath(collection, it.getLong(0).toString()) else null }.toList()
        }.map { (folder, uri) -> folder to (app.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)) }

    /** The colour at the middle of the camera screen's visible thumbnail, or null while it shows nothing. */
    private fun thumbnailColour(activity: MainActivity): Int? =
        (activity.binding.imageView.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    /** From the camera screen [main] to its settings screen, where [change] is made, and back to the camera. */
    private fun throughSettings(main: ActivityController<MainActivity>, change: (CameraFragment) -> Unit) {
        // The click only records the settings intent on the shadow activity; nothing starts until
        // it is built two lines down.
        main.get().binding.settingsButton.performClick()
        // Pausing and stopping the camera screen copies a real switch of screens, so the camera is
        // closed while the settings are changed.
        main.pause().stop()
        // Built from the intent the camera screen actually started, so the settings screen gets
        // exactly what MainActivity passed it.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        // Runs the work the settings fragment posted to the main looper, so its views and bindings
        // are ready before change uses them.
        shadowOf(Looper.getMainLooper()).idle()
        change(settings.get().supportFragmentManager.findFragmentById(R.id.settings_container) as CameraFragment)
        settings.pause().stop().destroy()
        // Restarting and resuming the camera screen reopens the camera, which should then pick up
        // the settings just stored.
        main.restart().resume()
        waitFor("the camera again") { previewing(main.get().binding.cameraView) }
    }

    @Test
    fun aPhotoTakenAfterPickingAFolderIsInThatFolder() {
        // Photos are saved only with their stamp, and any stored folder is removed, so the saved
        // photo's location comes only from the folder picked below.
        store { it[PrefKeys.shouldSavePhotoWithoutStamp] = false; it.remove(PrefKeys.storagePath) }
        host.DocumentsProviderStandIn.install()
        val folder = File(Environment.getExternalStorageDirectory(), "DCIM/Harbour Walk").apply { mkdirs() }
        // The tree's document id names the same DCIM/Harbour Walk folder created on external
        // storage the line before, so a file written through the tree shows up in that folder.
        val tree = DocumentsContract.buildTreeDocumentUri(host.DocumentsProviderStandIn.AUTHORITY, "primary:DCIM/Harbour Walk")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("the camera") { previewing(main.get().binding.cameraView) }
        throughSettings(main) { settings ->
            settings.binding.sixthOption.performClick()
            val picker = shadowOf(settings.requireActivity())
            // Answers the folder picker opened by sixthOption with RESULT_OK and the tree uri,
            // just as a user picking that folder would.
            picker.receiveResult(picker.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(tree))
            waitFor("the folder stored") { stored()[PrefKeys.storagePath] == tree.toString() }
        }
        main.get().binding.captureButton.performClick()
        // The wait needs a file that decodes, not just any file, since a file can exist before its
        // bytes are written.
        waitFor("the photo in the folder") { folder.listFiles()!!.any { BitmapFactory.decodeFile(it.path) != null } }
        // single fails unless exactly one file was saved; the name must be IMG_, eight digits, an
        // underscore, six digits and .jpg.
        assertTrue(folder.listFiles()!!.single().name.matches(Regex("IMG_\\d{8}_\\d{6}\\.jpg")))
        // No image row in the media store shows the photo went only to the picked folder.
        assertTrue(rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).isEmpty())
        // The folder is cleared again so it does not steer where later tests save.
        store { it.remove(PrefKeys.storagePath) }
    }

    @Test
    fun aPhotoSizePickedInTheSettingsIsTheNextPhotosSize() {
        store {
            it[PrefKeys.shouldSavePhotoWithoutStamp] = false; it.remove(PrefKeys.storagePath); it.remove(PrefKeys.backCameraResolutions)
            // The other sizes are stored, so the settings screen does not probe the cameras.
            it[PrefKeys.frontCameraResolutions] = Gson().toJson(PictureSize(480, 640))
            it[PrefKeys.videoBackCameraResolutions] = Gson().toJson(PictureSize(720, 1280))
            it[PrefKeys.videoFrontCameraResolutions] = Gson().toJson(PictureSize(480, 640))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The settings list only offers sizes the camera has reported; waiting until the stored
        // back sizes contain 640 ensures the 480 x 640 entry exists.
        waitFor("the camera's photo sizes") { previewing(main.get().binding.cameraView) && stored()[PrefKeys.supportedBackCameraResolutions].orEmpty().contains("640") }
        throughSettings(main) { settings ->
            settings.binding.firstOption.performClick()
            val list = (ShadowDialog.getLatestDialog() as ListPickerDialog).binding.listItems
            // The dialog's list is measured and laid out by hand at 1080 wide and up to 4000 tall,
            // so every row is created as a child and can be searched and clicked.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.label).text.toString() == "480 x 640" }.performClick()
            // The choice is stored as the same JSON that Gson makes for a PictureSize(480, 640).
            waitFor("the size stored") { stored()[PrefKeys.backCameraResolutions] == Gson().toJson(PictureSize(480, 640)) }
        }
        main.get().binding.captureButton.performClick()
        waitFor("the photo") { rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).any { it.second.isNotEmpty() } }
        val photo = rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).single().second.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Compared as sets, so a 480 by 640 or a 640 by 480 photo both pass, whichever way the
        // sensor turns it.
        assertEquals(setOf(480, 640), setOf(photo.width, photo.height))
    }

    @Test
    fun aVolumeKeyTakesThePictureOrZoomsAsSet() {
        // With volumeButtonFunction removed, the default applies, and the assertions below show
        // that default is taking a picture.
        store { it.remove(PrefKeys.volumeButtonFunction); it[PrefKeys.shouldSavePhotoWithoutStamp] = false; it.remove(PrefKeys.storagePath) }
        val activity = launch()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        waitFor("the photo") { rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).any { it.second.isNotEmpty() } }

        // Set to 1, the volume key zooms instead: one press of volume up moves the zoom from 0 to
        // 0.1, and the single image row confirms no second photo was taken.
        store { it[PrefKeys.volumeButtonFunction] = 1 }
        // A fresh screen is launched so the new setting is read when it opens.
        val zooming = launch()
        zooming.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertEquals(0.1f, zooming.binding.cameraView.zoom, 0.001f)
        assertEquals(1, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size)
    }

    /** Opens the camera screen and switches it to video; the mode change restarts the camera, so this waits until it is open again. */
    private fun launchForVideo(): MainActivity {
        val activity = launch()
        val cameraView = activity.binding.cameraView
        // Only openings after this listener is added are counted, so the wait ensures the camera
        // reopened in video mode rather than matching the preview left from before the switch.
        var opens = 0
        cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) { opens++ }
        })
        // Tab 1 is the video tab, as the wait for Mode.VIDEO after it shows.
        activity.binding.modeTabs.getTabAt(1)!!.select()
        waitFor("the video mode") { cameraView.mode == Mode.VIDEO && opens > 0 && previewing(cameraView) }
        return activity
    }

    @Test
    fun recordsAVideoIntoTheMediaStoreAndTheThumbnailShowsTheNewestItem() {
        // Audio is recorded and no folder is stored, so the video goes through the media store.
        store { it[PrefKeys.recordAudio] = true; it.remove(PrefKeys.storagePath) }
        // The phone's video decoder gives the recorded video's frame (the thumbnail reads the video's bytes): red.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource("MediaDataSource"), -1L,
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        val activity = launchForVideo()
        val cameraView = activity.binding.cameraView

        activity.binding.captureButton.performClick()
        // Waiting for the recording between the two clicks makes the second click stop it rather
        // than land while it is still starting.
        waitFor("the recording") { cameraView.isTakingVideo }
        activity.binding.captureButton.performClick()

        // The recorder's file is copied into the app's DCIM folder, then deleted.
        waitFor("the saved video") { rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).any { it.second.size > 24 } }
        // single fails unless exactly one video row was saved; its folder must be the app's DCIM
        // directory.
        val (folder, bytes) = rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).single()
        assertEquals(MediaStoreUtils.appDcimDirectory, folder)
        // An MP4 file opens with its ftyp box: four bytes of size, then the four-byte type ftyp,
        // read here from offset 4.
        assertEquals("ftyp", String(bytes, 4, 4))
        // The recorder writes its .mp4 into the cache folder; once the copy is saved, no .mp4 may
        // be left there.
        waitFor("the recorder's file deleted") { activity.cacheDir.listFiles { f -> f.name.endsWith(".mp4") }!!.isEmpty() }
        waitFor("the video's frame in the thumbnail") { thumbnailColour(activity) == Color.RED }

        // A photo after it: the thumbnail shows the photo (the media store keeps the second an item is added in).
        val second = System.currentTimeMillis() / 1000
        // Tab 0 switches back to photo mode, which restarts the camera just as the switch to video
        // did.
        activity.binding.modeTabs.getTabAt(0)!!.select()
        // Waiting until the clock passes the second captured above gives the photo a later date
        // than the video, so the newest item is unambiguous.
        waitFor("the photo mode") { cameraView.mode == Mode.PICTURE && previewing(cameraView) && System.currentTimeMillis() / 1000 > second }
        activity.binding.captureButton.performClick()
        // Any colour other than red means the thumbnail moved on from the video; null is ruled
        // out, since it means nothing is shown yet.
        waitFor("the photo in the thumbnail") { thumbnailColour(activity).let { it != null && it != Color.RED } }
    }

    /** The media store refusing a video: [refusal] 2 gives no stream to write it into, 1 no row for it. */
    class RefusingMediaProvider : host.MediaProviderStandIn() {
        /**
         * With refusal 1, only video rows are refused: insert returns no uri for a video/mp4 row,
         * while photos still save.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? =
            if (refusal == 1 && values?.getAsString("mime_type") == "video/mp4") null else super.insert(uri, values)
        /**
         * With refusal 2, the row is made but any opening for writing fails, so the video's bytes
         * cannot be written.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            if (refusal == 2 && "w" in mode) throw FileNotFoundException("Permission denied") else super.openFile(uri, mode)
        /**
         * refusal lives in the companion object, so it outlives the test; the test resets it to 0
         * at its end.
         */
        companion object { var refusal = 0 }
    }

    @Test
    fun aVideoTheMediaStoreRefusesIsKeptAndTheUserIsTold() {
        store { it[PrefKeys.recordAudio] = true; it.remove(PrefKeys.storagePath) }
        // The refusing provider is registered under the media store's authority, so the app's
        // saves after this reach it.
        Robolectric.setupContentProvider(RefusingMediaProvider::class.java, MediaStore.AUTHORITY)
        val activity = launchForVideo()
        val cameraView = activity.binding.cameraView
        fun recorderFiles() = activity.cacheDir.listFiles { f -> f.name.endsWith(".mp4") }!!.size
        // The count of recorder files before any recording, so files left by earlier work do not
        // skew the checks.
        val kept = recorderFiles()
        for (refusal in listOf(2, 1)) {
            RefusingMediaProvider.refusal = refusal
            // The toasts are cleared each round, so the text checked is this round's toast.
            ShadowToast.reset()
            activity.binding.captureButton.performClick()
            waitFor("the recording") { cameraView.isTakingVideo }
            activity.binding.captureButton.performClick()
            // The failed save is told, and the recorder's file is kept.
            waitFor("the failed save told") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_try_again) }
            // Each refused save keeps its recorder file: refusal 2 comes first and leaves kept + 1
            // files, then refusal 1 adds another, leaving kept + 2; kept + 3 - refusal gives both.
            assertEquals(kept + 3 - refusal, recorderFiles())
            // The next round's click must find the camera back in preview, or it would not start a
            // recording.
            waitFor("the camera again") { !cameraView.isTakingVideo && previewing(cameraView) }
        }
        // Reset so later tests in the same process get a provider that refuses nothing.
        RefusingMediaProvider.refusal = 0
    }

    @Test
    fun flashChoiceIsRestoredAppliedAndSaved() {
        // Stored flashStatus 3 is shown as the torch button and applied as Flash.TORCH, as the
        // wait checks.
        store { it[PrefKeys.flashStatus] = 3 }
        val activity = launch()
        waitFor("the stored torch") {
            activity.binding.radioGroup.checkedRadioButtonId == R.id.flash_torch && activity.binding.cameraView.flash == Flash.TORCH
        }

        activity.findViewById<RadioButton>(R.id.flash_on).performClick()
        // Picking flash_on both sets Flash.ON on the camera and stores 1.
        waitFor("the flash on, saved") { stored()[PrefKeys.flashStatus] == 1 }
        assertEquals(Flash.ON, activity.binding.cameraView.flash)

        // A second screen opens from the stored value alone, so it must restore flash_on.
        val again = launch()
        waitFor("the saved flash at the next start") {
            again.binding.radioGroup.checkedRadioButtonId == R.id.flash_on && again.binding.cameraView.flash == Flash.ON
        }
    }

    @Test
    fun timerCountsDownBeforeThePicture() {
        store { it[PrefKeys.shouldSavePhotoWithoutStamp] = false }
        val activity = launch()
        val countdown = activity.binding.tvSnapshot
        // The three-second timer button is marked selected once it is picked.
        activity.binding.timer3sButton.performClick()
        assertTrue(activity.binding.timer3sButton.isSelected)

        activity.binding.captureButton.performClick()
        // Straight after the click, the countdown shows 3 and no photo has been saved yet, so the
        // picture waits for the timer.
        assertEquals(View.VISIBLE, countdown.visibility)
        assertEquals("3", countdown.text.toString())
        assertTrue(rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).isEmpty())

        waitFor("the countdown") { countdown.text.toString() == "1" }
        // The countdown view is hidden after 1, and only then is the photo saved.
        waitFor("the end of the countdown") { countdown.visibility == View.GONE }
        waitFor("the photo") { rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).any { it.second.isNotEmpty() } }
    }

    @Test
    fun gridHiddenStampsAndSidePanelsFollowTheSettings() {
        store {
            // gridOption 1 shows as a 3 x 3 grid; hideStamps makes the stamp view invisible, and
            // snapShotOption false hides both side panels.
            it[PrefKeys.gridOption] = 1
            it[PrefKeys.hideStamps] = true
            it[PrefKeys.snapShotOption] = false
        }
        val activity = launch()
        waitFor("the grid, the hidden stamps and panels") {
            activity.binding.cameraView.grid == Grid.DRAW_3X3 && activity.binding.stampView.visibility == View.INVISIBLE &&
                activity.binding.leftPanel.visibility == View.GONE && activity.binding.rightPanel.visibility == View.GONE
        }
    }

    @Test
    fun flipTurnsToTheFrontCameraWithItsMirrorSetting() {
        store { it[PrefKeys.frontCameraMirror] = false }
        val activity = launch()
        activity.binding.flipCameraButton.performClick()
        // Without the front mirror setting the front camera's photo is flipped back when saved.
        waitFor("the front camera") {
            // stampViewModel.isSaving must be true once the front camera is open with the front
            // mirror setting off.
            activity.binding.cameraView.facing == Facing.FRONT && activity.binding.cameraView.isOpened && activity.stampViewModel.isSaving
        }
    }

    @Test
    fun cameraTakesTheStoredPhotoSizeOfEachFacing() {
        // Stored as the settings' probe lists them: turned to the screen, which is upright.
        store {
            // Stored as width 720 and height 1280 for the back camera and 480 by 640 for the
            // front, upright as the settings list shows them.
            it[PrefKeys.backCameraResolutions] = Gson().toJson(PictureSize(720, 1280))
            it[PrefKeys.frontCameraResolutions] = Gson().toJson(PictureSize(480, 640))
        }
        val activity = launch()
        val cameraView = activity.binding.cameraView
        // The camera reports the size as the photo comes out, turned by the sensor's orientation.
        fun photoSize(width: Int, height: Int) = cameraView.pictureSize.let { it == Size(width, height) || it == Size(height, width) }
        waitFor("the back photo size") { photoSize(1280, 720) }
        activity.binding.flipCameraButton.performClick()
        waitFor("the front photo size") { cameraView.facing == Facing.FRONT && cameraView.isOpened && photoSize(640, 480) }
    }

    @Test
    fun videoIsRecordedAtTheStoredVideoSizeOfEachFacing() {
        store {
            it[PrefKeys.videoBackCameraResolutions] = Gson().toJson(PictureSize(720, 1280))
            it[PrefKeys.videoFrontCameraResolutions] = Gson().toJson(PictureSize(480, 640))
            // The stored back photo sizes are removed, so the wait below proves the opened camera
            // stored them again.
            it.remove(PrefKeys.supportedBackCameraResolutions)
        }
        val activity = launch()
        val cameraView = activity.binding.cameraView
        // The opened camera's photo sizes are stored for the settings' back photo list.
        waitFor("the back photo sizes") { stored()[PrefKeys.supportedBackCameraResolutions].orEmpty().contains("1600") }
        fun videoSize(width: Int, height: Int) = cameraView.videoSize.let { it == Size(width, height) || it == Size(height, width) }
        activity.binding.modeTabs.getTabAt(1)!!.select()
        // Stored 720 by 1280 for the back camera; the camera reports it as 1280 by 720 or the
        // other way round.
        waitFor("the back video size") { cameraView.mode == Mode.VIDEO && previewing(cameraView) && videoSize(1280, 720) }
        activity.binding.flipCameraButton.performClick()
        // Flipping restarts the camera, so the front size is checked only once it is back in
        // preview.
        waitFor("the front video size") { cameraView.facing == Facing.FRONT && previewing(cameraView) && videoSize(640, 480) }
    }

    @Test
    fun withoutAStoredVideoSizeThePreviewsSizeOfTheVideosRatioIsStored() {
        // With no video size stored, the camera screen must work one out and store it when video
        // mode opens.
        store { it.remove(PrefKeys.videoBackCameraResolutions) }
        val activity = launch()
        activity.binding.modeTabs.getTabAt(1)!!.select()
        // The biggest video (1080 by 1920) is 9:16; the biggest preview of that ratio is 720 by 1280.
        waitFor("the stored back video size") { stored()[PrefKeys.videoBackCameraResolutions] == Gson().toJson(PictureSize(720, 1280)) }
    }

    @Test
    fun zoomAndExposureSlidersSetTheCameraAndCloseThemselves() {
        val activity = launch()
        val cameraView = activity.binding.cameraView
        activity.binding.zoomButton.performClick()
        // progressDialogHelper holds the slider dialog opened last, so the zoom dialog is held
        // here before the exposure button replaces it.
        val zoom = activity.progressDialogHelper!!
        assertTrue(zoom.isShowing)
        // A slider position of 45 sets the zoom to 0.45 and labels it Zoom: 45%.
        zoom.binding.seekBar.progress = 45
        waitFor("the zoom") { cameraView.zoom == 0.45f && zoom.binding.messageText.text.toString() == "Zoom: 45%" }

        activity.binding.exposureButton.performClick()
        val exposure = activity.progressDialogHelper!!
        // The slider runs from the camera's lowest correction (in hundredths of EV): 50 above 0 is 0.5 EV.
        exposure.binding.seekBar.progress = -exposure.settings.min + 50
        waitFor("the exposure") { cameraView.exposureCorrection == 0.5f }
        // Four seconds after the last change the slider closes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Both sliders must be closed once the main looper has run five seconds ahead.
        assertTrue(!exposure.isShowing && !zoom.isShowing)
    }

    @Test
    fun theGamesLinkOpensItsPageInACustomTab() {
        val activity = launch()
        // The button starts a view intent; no page is loaded in the test.
        activity.binding.gamesButton.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // Only the end of the host is checked, so any subdomain of that site passes.
        assertTrue(page.data!!.host!!.endsWith("play.gamezop.com"))
        // The custom tab's title visibility extra must be 0; -1 is only the fallback when the
        // extra is missing.
        assertEquals(0, page.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", -1))
    }

    @Test
    fun tapOnThePreviewFocusesAndHidesTheHints() {
        // touchCameraFunction 1 maps a tap to AUTO_FOCUS, as the wait checks before tapping.
        store { it[PrefKeys.touchCameraFunction] = 1 }
        val activity = launch()
        val cameraView = activity.binding.cameraView
        waitFor("tap to focus") { cameraView.getGestureAction(Gesture.TAP) == GestureAction.AUTO_FOCUS }
        // Both events share one down time and land in the middle of the preview, making a single
        // tap.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            cameraView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, cameraView.width / 2f, cameraView.height / 2f, 0))
        }
        waitFor("the hints hidden") {
            listOf(activity.binding.firstHint, activity.binding.secondHint, activity.binding.thirdHint).all { it.visibility == View.GONE }
        }
    }

    @Test
    fun aCameraErrorReopensTheCameraOnCamera2() {
        val activity = launch()
        val cameraView = activity.binding.cameraView
        // The engine reports its errors through the view's callbacks, as a failing camera does.
        val callbacks = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(cameraView) as CameraEngine.Callback
        callbacks.dispatchError(CameraException(7))
        // After the error, the view must come back on the CAMERA2 engine.
        waitFor("the Camera2 engine") { cameraView.engine == Engine.CAMERA2 }
    }

    @Test
    fun aTapOnTheVoiceCommandsHintTurnsItOff() {
        // The voice command is on with the word Cheese, so its hint shows in stampText.
        store { it[PrefKeys.enableVoiceCommand] = true; it[PrefKeys.voiceCommand] = "Cheese" }
        val activity = launch()
        waitFor("the voice command's hint") { activity.binding.stampText.visibility == View.VISIBLE }
        // Tapping the hint hides it at once and stores the voice command as off.
        activity.binding.stampText.performClick()
        assertEquals(View.GONE, activity.binding.stampText.visibility)
        waitFor("the voice command stored off") { stored()[PrefKeys.enableVoiceCommand] == false }
        // The settings screen, opened from the camera screen, shows it off.
        activity.binding.settingsButton.performClick()
        // The settings screen is built from the intent the camera screen started, so it reads the
        // value just stored.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val page = settings.supportFragmentManager.findFragmentById(R.id.settings_container) as CameraFragment
        // The page's view model fills voiceCommandState from storage asynchronously; focusSwitch
        // is read only once it has a value.
        waitFor("the settings loaded") { page.getViewModel().voiceCommandState.value != null }
        // focusSwitch is the switch this page shows the voice command's state on; it must be off.
        assertFalse(page.binding.focusSwitch.isChecked)
    }

    @Test
    fun aRefusedCameraShowsTheRationaleThenTheAppSettingsAndAGrantOpensIt() {
        // Camera and audio are refused, so the screen asks for them as it opens.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = shadowOf(activity)
        // Each answer below is sent with the same request code 16 the screen asked with.
        waitFor("the camera's permission request") { screen.lastRequestedPermission?.requestCode == 16 }
        val asked = screen.lastRequestedPermission.requestedPermissions
        // Every permission asked for is answered as denied.
        val refused = IntArray(asked.size) { PackageManager.PERMISSION_DENIED }
        fun dialog() = (ShadowDialog.getLatestDialog() as MessageDialog).binding as DialogFourMessageBinding
        // Refused while the user can still be asked: the rationale.
        asked.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        activity.onRequestPermissionsResult(16, asked, refused)
        assertEquals(activity.getString(R.string.camera_permission_rationale), dialog().messageText.text.toString())
        // Refused for good: the dialog whose button opens the app's settings.
        asked.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, false) }
        activity.onRequestPermissionsResult(16, asked, refused)
        assertEquals(activity.getString(R.string.permission_camera_denied), dialog().messageText.text.toString())
        dialog().positiveButton.performClick()
        val appSettings = screen.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.action)
        // The intent's data is a package uri naming this app.
        assertEquals("package:" + activity.packageName, appSettings.data.toString())
        // Granted: the camera opens.
        shadowOf(app).grantPermissions(*asked)
        activity.onRequestPermissionsResult(16, asked, IntArray(asked.size) { PackageManager.PERMISSION_GRANTED })
        waitFor("the camera") { activity.binding.cameraView.isOpened }
    }

    @Test
    fun spokenVoiceCommandTakesThePicture() {
        store {
            it[PrefKeys.enableVoiceCommand] = true
            it[PrefKeys.voiceCommand] = "Cheese"
            it[PrefKeys.shouldSavePhotoWithoutStamp] = false
        }
        val activity = launch()
        waitFor("the voice command's hint") {
            activity.binding.stampText.visibility == View.VISIBLE && activity.binding.stampText.text.contains("Cheese")
        }

        val heard = Bundle().apply {
            // The heard phrase is not exactly the command: it has another word before it and a
            // different case, yet the picture must still be taken.
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("say cheese"))
        }
        // Results are handed to the recognizer the screen made last, as if speech had been
        // recognised.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        waitFor("the photo") { rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).any { it.second.isNotEmpty() } }
    }
}

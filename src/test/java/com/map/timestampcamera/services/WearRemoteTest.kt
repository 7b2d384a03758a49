/*
 * Drives the camera screen and its listener service under Robolectric. Watch commands go in as
 * JSON messages from one connected node, and the answers are read back from the messages sent to
 * that node. setUp grants the permissions, installs the camera device, registers the MediaStore
 * provider and seeds the preference datastore. It also clears the shared flow's old collectors.
 * Each test calls launch() first, then sends commands and polls with waitFor on the views, the
 * datastore, MediaStore or the replies. tearDown ends only what launch() created.
 */
package com.map.timestampcamera.services

import com.map.timestampcamera.waitFor
import android.Manifest
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.widget.RadioButton
import android.provider.MediaStore
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import app.collect.PermissionResultHandler
import app.settings.PrefKeys
import app.settings.MIGRATION_KEY
import app.settings.MediaStoreUtils
import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson
import com.map.timestampcamera.R
import com.map.timestampcamera.activities.MainActivity
import com.map.watchshared.model.CameraConfig
import com.map.watchshared.model.CameraMessage
import com.map.watchshared.model.FlashMode
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.internal.WorkerHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The watch's remote control: messages from a watch on the Wearable stand-in reach the camera screen, replies go back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class WearRemoteTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Node id used by every send and reply check; setUp connects it fresh for each test.
     */
    private val watch = "watch-1"
    private lateinit var screen: ActivityController<MainActivity>
    private lateinit var service: ServiceController<RemoteEventListenerService>

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // install clears earlier camera info and profiles before adding, so calling it every test
        // still leaves exactly two cameras.
        device.CameraDevice.install()
        // Registered under MediaStore.AUTHORITY so that the query in photos() reaches it.
        Robolectric.setupContentProvider(host.MediaProviderStandIn::class.java, MediaStore.AUTHORITY)
        runBlocking {
            PermissionResultHandler.getDataStore(app).edit {
                // The first config is expected to show flashStatus 2 as FlashMode.AUTO; after the
                // flash becomes torch, the datastore is expected to hold 3.
                it[MIGRATION_KEY] = true; it[PrefKeys.flashStatus] = 2; it[PrefKeys.shouldSavePhotoWithoutStamp] = false
            }
        }
        Wearable.disconnectAll()
        Wearable.connectNode(watch, true)
        // Robolectric destroys no camera screen an earlier test class left: their collectors of the watch's
        // commands (waiting in the shared flow's slots) are cancelled, so only this test's screen answers.
        val slots = Class.forName("kotlinx.coroutines.flow.internal.AbstractSharedFlow").getDeclaredField("slots")
            .apply { isAccessible = true }.get(RemoteEventListenerService.cameraMessageFlow) as Array<*>?
        slots.orEmpty().filterNotNull().forEach { (it.javaClass.getField("cont").get(it) as Continuation<*>?)?.context?.get(Job)?.cancel() }
    }

    /** The screen and the service end and the watch leaves, so none of them is in the next test. */
    @After
    fun tearDown() {
        // The isInitialized checks matter when a test fails before launch(); reading an unset
        // lateinit would throw and hide the real failure.
        if (::service.isInitialized) service.destroy()
        if (::screen.isInitialized) {
            // The not-ready test stops the screen itself, so only a still-resumed screen is paused
            // and stopped here.
            if (screen.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) screen.pause().stop()
            screen.destroy()
        }
        // Ends the CameraView worker handlers the screen started, so their threads do not run into
        // the next test.
        WorkerHandler.destroyAll()
        Wearable.disconnectAll()
    }


    /** The camera screen with its camera open, and the listener service running as Android starts it for a message. */
    private fun launch(): MainActivity {
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The camera opens asynchronously after setup(), so this polls until the screen reports it
        // ready.
        waitFor("the camera") { screen.get().isCameraReady }
        // Created only after the camera is ready, so the first command meets an open camera.
        service = Robolectric.buildService(RemoteEventListenerService::class.java).create()
        return screen.get()
    }

    /**
     * Each command carries an empty payload, sent on the "/camera_message" path as if from the
     * watch node.
     */
    private fun send(command: String) =
        Wearable.sendFromNode(app, watch, "/camera_message", Gson().toJson(CameraMessage(command, "")).toByteArray())

    /**
     * Every message sent to the watch, in order. Acknowledgements come back as "acknowledge" plus
     * the command, e.g. "acknowledgecapture_photo".
     */
    private fun replies() = Wearable.messagesTo(watch).map { Gson().fromJson(String(it.data), CameraMessage::class.java) }

    /** The last config the watch got. */
    private fun config() = replies().lastOrNull { it.command == "camera_config_sync" }
        ?.let { Gson().fromJson(it.payload, CameraConfig::class.java) }

    /**
     * Reads each image row's relative_path and bytes, ordered by _id. A row whose stream cannot be
     * opened yields an empty array, which no bitmap decodes from.
     */
    private fun photos(): List<Pair<String, ByteArray>> =
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id", "relative_path"), null, null, "_id")!!.use {
            generateSequence { if (it.moveToNext()) it.getString(1) to Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0).toString()) else null }.toList()
        }.map { (folder, uri) -> folder to (app.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)) }

    @Test
    fun captureFromTheWatchSavesAStampedPhoto() {
        launch()
        send("capture_photo")
        // A row alone is not enough: the wait ends only once some row's bytes decode as an image.
        waitFor("the photo") { photos().any { BitmapFactory.decodeByteArray(it.second, 0, it.second.size) != null } }
        // single() fails on zero or two rows. With shouldSavePhotoWithoutStamp false, exactly one
        // image is expected, in the app's DCIM folder.
        assertEquals(MediaStoreUtils.appDcimDirectory, photos().single().first)
        waitFor("the acknowledgement") { replies().any { it.command == "acknowledgecapture_photo" } }
    }

    @Test
    fun flashAndTimerCycleFromTheWatchAndTheConfigReachesIt() {
        val activity = launch()
        // The stored flash (auto) is pushed to the watch at the start, with the timer off.
        waitFor("the config at the start") { config() == CameraConfig(FlashMode.AUTO, 0) }

        send("cycle_flash_mode")
        // One cycle from the stored AUTO is expected to give ON; the tapped-flash test expects ON
        // to cycle to TORCH.
        waitFor("the flash on") { activity.binding.cameraView.flash == Flash.ON }
        waitFor("the new flash on the watch") { config() == CameraConfig(FlashMode.ON, 0) }
        assertTrue(replies().any { it.command == "acknowledgecycle_flash_mode" })

        send("cycle_time_duration")
        // From off (0), one timer cycle is expected to give 3 s, both in the field and on the 3 s
        // button.
        waitFor("the 3 s timer") { activity.timerSeconds == 3 && activity.binding.timer3sButton.isSelected }
        waitFor("the new timer on the watch") { config() == CameraConfig(FlashMode.ON, 3) }
        waitFor("the acknowledgement") { replies().any { it.command == "acknowledgecycle_time_duration" } }
    }

    /** The config syncs the watch has got so far. */
    private fun syncs() = replies().count { it.command == "camera_config_sync" }

    /** Runs the screen until a second passes with no new config sync; the syncs so far. */
    private fun settled(): Int {
        // Starting at -1 means the first round never breaks, since syncs() is never negative.
        var count = -1
        // At most ten rounds of about a second. For example, with counts 2, 3, 3 the third check
        // matches and the loop stops.
        for (second in 1..10) {
            if (count == syncs()) break
            count = syncs()
            // idleFor runs the main looper's due tasks on its virtual clock; the real sleep gives
            // other threads time to post theirs.
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        }
        return syncs()
    }

    @Test
    fun aTappedFlashThenOneCycleFromTheWatchEndsInOneValue() {
        val activity = launch()
        // The flash is set by a tap on the screen, not from the watch.
        activity.findViewById<RadioButton>(R.id.flash_on).performClick()
        waitFor("the flash on") { activity.binding.cameraView.flash == Flash.ON && config() == CameraConfig(FlashMode.ON, 0) }
        // Counting after the tap settles means the later asserts see only syncs caused by the
        // watch.
        val before = settled()
        assertEquals(Flash.ON, activity.binding.cameraView.flash)

        send("cycle_flash_mode")
        waitFor("the torch on the watch") { config() == CameraConfig(FlashMode.TORCH, 0) }
        // One cycle must produce exactly one new sync, with no further sync appearing within the
        // settling window.
        assertEquals(before + 1, settled())
        assertEquals(Flash.TORCH, activity.binding.cameraView.flash)
        assertEquals(R.id.flash_torch, activity.binding.radioGroup.checkedRadioButtonId)
        assertEquals(3, runBlocking { PermissionResultHandler.getDataStore(app).data.first()[PrefKeys.flashStatus] })
        // Exactly one acknowledgement per cycle command.
        assertEquals(1, replies().count { it.command == "acknowledgecycle_flash_mode" })

        // The timer's cycle the same way: one step, one sync.
        send("cycle_time_duration")
        waitFor("the 3 s timer on the watch") { config() == CameraConfig(FlashMode.TORCH, 3) }
        assertEquals(before + 2, settled())
        assertEquals(3, activity.timerSeconds)
    }

    @Test
    fun flipFromTheWatchTurnsTheCamera() {
        val activity = launch()
        // Camera 0, installed as back-facing, is the one the screen opens first.
        assertEquals(Facing.BACK, activity.binding.cameraView.facing)
        send("flip_camera")
        waitFor("the front camera") { activity.binding.cameraView.facing == Facing.FRONT }
    }

    @Test
    fun withTheCameraScreenNotInFrontTheWatchIsToldNotReady() {
        val activity = launch()
        // The settings screen covers the camera screen.
        activity.binding.settingsButton.performClick()
        screen.pause().stop()
        send("capture_photo")
        waitFor("the answer") { replies().any { it.command == "camera_not_ready" } }
        // Checked once the not-ready answer has arrived, so no photo was saved up to that point.
        assertTrue(photos().isEmpty())
    }
}

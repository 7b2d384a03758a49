package com.map.timestampcamera.activities

import app.settings2.AppInitTask
import kotlinx.coroutines.runBlocking
import app.settings2.LocationDialogTask
import com.map.timestampcamera.ApplicationClass
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.binding.MainBinding
import app.callbacks.ClockUpdateTask
import app.callbacks.DateFormatLoader
import app.callbacks.DateOrder
import app.callbacks.LoadImageJob
import app.callbacks.SensorSetupJob
import app.callbacks.isCompassStampEnabled
import app.camera.work.LoadStampsTask
import app.camera.work.LocationStampUpdater
import app.camera.work.PictureSizeViewModel
import app.camera.work.StampViewModel
import app.camera2.OrientationSensorListener
import app.settings2.DateFormatter
import app.settings2.LocationHelper
import callbacks.ListenerEntry
import com.map.timestampcamera.customview.DrawStampLayout
import com.map.timestampcamera.imagegallery.ImageGalleryActivity
import com.map.timestampcamera.pojo.StampBase
import kotlinx.coroutines.launch
import java.util.Timer

/**
 * The camera screen: the CameraView preview with the enabled stamps live over it (the clock ticks,
 * the location stamp follows location updates, the compass turns with the sensors), the capture
 * button that saves a stamped photo, the latest-photo thumbnail that opens the gallery, and the
 * settings button.
 */
class MainActivity : AppCompatActivity() {
    companion object {
        @JvmField
        val STATIC_INIT = 0

        @JvmField
        val companionMarker = 0

        /** The clock's pattern until the stored one has loaded. */
        const val DEFAULT_DATE_FORMAT = "MMM dd,yyyy hh:mm:ss a"
    }

    lateinit var binding: MainBinding

    /** Kotlin callers' call form of [binding]. */
    fun binding() = binding

    val stampViewModel: StampViewModel by viewModels()

    /** Kotlin callers' call form of [stampViewModel]. */
    fun stampViewModel() = stampViewModel

    val pictureSizeViewModel: PictureSizeViewModel by viewModels()

    /** Java callers' name of [pictureSizeViewModel]. */
    fun getViewModel() = pictureSizeViewModel

    fun settingsViewModel() = pictureSizeViewModel

    /** What the clock's timer posts: a tick of the date and time stamp. */
    @JvmField
    val clockMessage = 1

    /** What a counting timer posts. */
    @JvmField
    val tickMessage = 2

    @JvmField
    var tickCount = 0

    /** The clock of the date and time stamp, rescheduled whenever the stamps change. */
    @JvmField
    var timer: Timer? = null

    /** The date and time stamp's pattern; null until loaded. */
    @JvmField
    var dateFormat: String? = null

    @JvmField
    val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == clockMessage) {
            DrawStampLayout.updateText(binding.stampView, DateFormatter.formatDate(dateFormat ?: DEFAULT_DATE_FORMAT, System.currentTimeMillis()))
        }
        true
    }

    val orientationListener by lazy { OrientationSensorListener(this) }

    /** The day and month order of the camera screen's date (SensorSetupJob). */
    val timeStampFormat = MutableLiveData<DateOrder>()

    private lateinit var locationHelper: LocationHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The old settings' migration, once (its flag), done before the screen reads the settings.
        runBlocking { AppInitTask(application as ApplicationClass) }
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(ListenerEntry(0, this))
        binding.captureButton.setOnClickListener { binding.cameraView.takePicture() }
        binding.imageView.setOnClickListener {
            startActivity(Intent(this, ImageGalleryActivity::class.java).putExtra("extra_gallery_mode", 1))
        }
        binding.settingsButton.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        // The live stamps: drawn over the preview, the clock restarted, the compass shown or not.
        stampViewModel.stamps.observe(this) { stamps -> showStamps(stamps ?: emptyList()) }
        // A saved photo (ActionCallback -> StampLocationUpdate) refreshes the thumbnail.
        stampViewModel.dimensionState.observe(this) { lifecycleScope.launch { LoadImageJob(this@MainActivity)() } }

        locationHelper = LocationHelper(this)
        locationHelper.locationListener = { location ->
            stampViewModel.viewModelScope.launch { LocationStampUpdater(location, stampViewModel).run() }
        }
        // The location stamps ask for a fix when they show the current location (LoadStampsTask).
        stampViewModel.imageState.observe(this) { needsLocation ->
            if (needsLocation == true) locationHelper.requestLocation(this, true)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { SensorSetupJob(this@MainActivity)() }
        }
        // The first-launch language picker, once, as its flag says.
        lifecycleScope.launch { LocationDialogTask(this@MainActivity) }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            LoadStampsTask(stampViewModel, System.currentTimeMillis(), true).run()
            LoadImageJob(this@MainActivity)()
        }
    }

    override fun onStop() {
        super.onStop()
        timer?.cancel()
        orientationListener.sensorManager.unregisterListener(orientationListener)
    }

    private fun showStamps(stamps: List<StampBase>) {
        binding.stampView.drawStamps(stamps, false, null, 0) { }
        lifecycleScope.launch {
            binding.stampView.isCompassShown = stampViewModel.stampRepository.isCompassStampEnabled()
            startClock(stamps)
        }
    }

    /**
     * The clock of the date and time stamp (StampLoadTask kind 1): stopped when that stamp is off,
     * else a new timer ticks every second, ten seconds or minute by the finest unit of its pattern.
     */
    private suspend fun startClock(stamps: List<StampBase>) {
        timer?.cancel()
        timer = null
        val stamp = stamps.firstOrNull { it.type == 1 }
        if (stamp == null || !stamp.isEnabled) return
        if (dateFormat == null) DateFormatLoader(this)()
        val pattern = dateFormat ?: DEFAULT_DATE_FORMAT
        val period = if (pattern.contains("ss", true)) 1000L else if (pattern.contains("hh:mm", true)) 10000L else 60000L
        timer = Timer().also { it.schedule(ClockUpdateTask(this, 0), 0L, period) }
    }
}

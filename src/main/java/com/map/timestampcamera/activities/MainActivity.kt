package com.map.timestampcamera.activities

import app.settings.AppInitTask
import kotlinx.coroutines.runBlocking
import app.settings.showLanguageDialogOnce
import com.map.timestampcamera.ApplicationClass
import android.content.Intent
import android.content.pm.PackageManager
import app.collect.PermissionResultHandler
import app.settings.DialogShower
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.binding.MainBinding
import app.callbacks.CheckedChangeListener
import app.callbacks.MainActivityLambda
import app.callbacks.MainActivityRunnable
import app.dialog.IntentPair
import app.stamps.MessageDialog
import androidx.activity.addCallback
import app.callbacks.PictureSizeSelector
import app.callbacks.VideoSizeSelector
import app.callbacks.ShowTextAnimationJob
import app.callbacks.UpdateRadioGroupJob
import app.callbacks.saveFlashMode
import app.callbacks.flashModeRestorer
import app.callbacks.gridModeLoader
import app.callbacks.toggleStateLoader
import app.camera.work.FrontCameraTask
import app.settings.SettingsRepository
import com.google.android.material.tabs.TabLayout
import com.map.timestampcamera.R
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.size.Size
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import java.io.File
import app.callbacks.ClockUpdateTask
import app.callbacks.StampLoadTask
import app.settings.StampPreferences
import app.callbacks.DateOrder
import app.callbacks.LoadImageJob
import app.callbacks.SensorSetupJob
import app.camera.work.LoadStampsTask
import app.camera.work.LocationStampUpdater
import app.camera.work.PictureSizeViewModel
import app.camera.work.StampViewModel
import app.camera.OrientationSensorListener
import app.settings.DateFormatter
import app.settings.LocationHelper
import callbacks.ListenerEntry
import com.map.timestampcamera.customview.DrawStampLayout
import com.map.timestampcamera.imagegallery.ImageGalleryActivity
import com.map.timestampcamera.pojo.StampBase
import kotlinx.coroutines.launch
import java.util.Timer
import app.callbacks.CameraSettingsHandler
import app.callbacks.SaveCameraConfigJob
import app.camera.ForegroundTracker
import app.collect.RepeatOnLifecycleAction
import app.stamps.SliderDialog
import app.stamps.SliderSettings
import kotlinx.coroutines.flow.MutableSharedFlow
import com.map.timestampcamera.services.RemoteEventListenerService
import app.ads.AdManager
import app.callbacks.MainClickListener
import app.callbacks.StampFunctionReference
import android.location.Location
import app.camera.DocumentScanHelper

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

    /** The app settings; [settingsRepository] is its value. */
    val settingsRepositoryLazy: Lazy<SettingsRepository> = lazy(MainActivityLambda(this, 2) as () -> SettingsRepository)

    val settingsRepository get() = settingsRepositoryLazy.value

    /** The hide-stamps setting (ToggleStateLoader): the live stamps are not shown over the preview. */
    var mirrorEnabled = false

    /** What a volume key does (settings): 0 takes the picture, 1 zooms, 2 changes the volume. */
    private var volumeButtonFunction = 0

    /** Seconds the timer counts down before the picture; 0 takes it at once (selectTimer). */
    var timerSeconds = 0

    /** The photo sizes chosen in the settings for the back and the front camera; null when none is. */
    private var backPictureSize: Size? = null
    private var frontPictureSize: Size? = null

    /** The video sizes chosen in the settings per facing; VideoSizeSelector stores the one it picks when none is. */
    private val backVideoSize = kotlin.jvm.internal.Ref.ObjectRef<Size?>()
    private val frontVideoSize = kotlin.jvm.internal.Ref.ObjectRef<Size?>()

    /** Whether the voice command is on and its hint shown (ShowTextAnimationJob). */
    var isAlbumNameShown = false

    /** The word of the voice command (the settings' voice command, "Photo" by default). */
    var albumName = ""

    /** Listens for the voice command while it is on and the screen is in front. */
    private var speechRecognizer: SpeechRecognizer? = null

    /** The timer's countdown, shown in tvSnapshot; null when none runs. */
    private var countdown: Timer? = null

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
            // While dateFormat is null, the default pattern is used.
            DrawStampLayout.updateText(binding.stampView, DateFormatter.formatDate(dateFormat ?: StampPreferences.DEFAULT_TIME_FORMAT, System.currentTimeMillis()))
        } else if (message.what == tickMessage) {
            countDownTick()
        }
        true
    }

    val orientationListener by lazy(MainActivityLambda(this, 3) as () -> OrientationSensorListener)

    /** The day and month order of the camera screen's date (SensorSetupJob). */
    val timeStampFormat = MutableLiveData<DateOrder>()

    private lateinit var locationHelper: LocationHelper

    /** The camera is open (the watch's commands wait for it: CameraCommandHandler). */
    val isCameraReady get() = binding.cameraView.isOpened

    /** The open zoom or exposure slider, whose text follows the zoom (CameraSettingsHandler 1). */
    @JvmField
    var progressDialogHelper: SliderDialog? = null
    /**
     * tryEmit never suspends. A value fits only while the one-slot buffer is free, so a slider
     * value sent while the previous one is still waiting is dropped.
     */
    val zoomFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val exposureFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** The ad turns of the screen (the scan button's). */
    @JvmField
    var adController: AdManager? = null

    /** The document scanner of the scan button; its loading view is StampFunctionReference kind 2. */
    @JvmField
    var documentScanner: DocumentScanHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The old settings' migrations, once each (their flags), done before the screen reads the
        // settings; then the stored theme (0 follow the system, 1 light, 2 dark), before the screen is made.
        runBlocking {
            AppInitTask(application as ApplicationClass)
            settingsRepository.syncPictureSizes()
            AppCompatDelegate.setDefaultNightMode(when (settingsRepository.getTheme()) { 1 -> AppCompatDelegate.MODE_NIGHT_NO; 2 -> AppCompatDelegate.MODE_NIGHT_YES; else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM })
        }
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The listener is added before the lifecycle owner is set, so it sees the camera's first
        // open.
        binding.cameraView.addCameraListener(ListenerEntry(0, this))
        // The camera follows the screen's lifecycle: it opens after onResume, which sets the stored sizes.
        binding.cameraView.setLifecycleOwner(this)
        // The picture, after the rate prompt's turn (MainClickListener 1).
        binding.captureButton.setOnClickListener(MainClickListener(this, 1))
        // The photo and video tabs switch the camera's mode.
        binding.modeTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.cameraView.mode = if (tab.position == 1) Mode.VIDEO else Mode.PICTURE
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.radioGroup.setOnCheckedChangeListener(CheckedChangeListener(this))
        for (button in listOf(binding.timerOffButton, binding.timer3sButton, binding.timer5sButton, binding.timer10sButton, binding.zoomButton, binding.exposureButton)) {
            button.setOnClickListener(MainClickListener(this, 3))
        }
        binding.flipCameraButton.setOnClickListener {
            // The flip button turns to the other facing with the stored photo sizes, which are the
            // defaults of configureCamera.
            configureCamera(if (binding.cameraView.facing == Facing.FRONT) Facing.BACK else Facing.FRONT)
        }
        binding.imageView.setOnClickListener(MainClickListener(this, 8))
        binding.gamesButton.setOnClickListener(MainClickListener(this, 9))
        binding.settingsButton.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        adController = AdManager(this)
        // The consent form, shown once loaded when the consent is required or not known (MainActivityLambda 0).
        adController!!.consentManager.loadForm(MainActivityLambda(this, 0) as () -> Any)
        // Back asks first, in the message dialog with its banner; its OK finishes the screen (MainActivityLambda 4).
        onBackPressedDispatcher.addCallback(this) { MessageDialog(this@MainActivity, IntentPair(adController, MainActivityLambda(this@MainActivity, 4))).show() }
        documentScanner = DocumentScanHelper(this, StampFunctionReference(1, this, MainActivity::class.java, "showLoading", "showLoading(Z)V", 0, 2) as (Boolean) -> Unit)
        binding.scanButton.setOnClickListener(MainClickListener(this, 0))
        // A tap on the voice command's hint turns the voice command off (MainClickListener 7).
        binding.stampText.setOnClickListener(MainClickListener(this, 7))

        // The live stamps: drawn over the preview, the clock restarted, the compass shown or not.
        stampViewModel.stamps.observe(this) { stamps -> showStamps(stamps ?: emptyList()) }
        // A saved photo (ActionCallback -> StampLocationUpdate) refreshes the thumbnail.
        stampViewModel.dimensionState.observe(this) { lifecycleScope.launch { LoadImageJob(this@MainActivity)() } }

        locationHelper = LocationHelper(this)
        locationHelper.locationListener = StampFunctionReference(1, this, MainActivity::class.java, "onLocationReceived", "onLocationReceived(Landroid/location/Location;)V", 0, 1) as (Location) -> Unit
        // The location stamps ask for a fix when they show the current location (LoadStampsTask).
        stampViewModel.imageState.observe(this) { needsLocation ->
            if (needsLocation == true) locationHelper.requestLocation(this, true)
        }

        lifecycleScope.launch {
            // The sensor job runs only while the screen is started. It is cancelled on stop and
            // runs again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) { SensorSetupJob(this@MainActivity)() }
        }
        // The stored flash mode, on the camera and in the radio group.
        lifecycleScope.launch {
            flashModeRestorer(this@MainActivity)
            UpdateRadioGroupJob(this@MainActivity)()
        }
        // The watch's remote control: its commands while the screen exists, answered while it is in front.
        lifecycle.addObserver(ForegroundTracker())
        lifecycleScope.launch {
            RepeatOnLifecycleAction(this@MainActivity, RemoteEventListenerService.cameraMessageFlow, CameraSettingsHandler(this@MainActivity, 0)).invokeSuspend()
        }
        // The zoom and exposure sliders' values, set on the camera (CameraSettingsHandler 1 and 2).
        lifecycleScope.launch { RepeatOnLifecycleAction(this@MainActivity, zoomFlow, CameraSettingsHandler(this@MainActivity, 1)).invokeSuspend() }
        lifecycleScope.launch { RepeatOnLifecycleAction(this@MainActivity, exposureFlow, CameraSettingsHandler(this@MainActivity, 2)).invokeSuspend() }
        // The first-launch language picker, once, as its flag says.
        lifecycleScope.launch { showLanguageDialogOnce(this@MainActivity) }
    }

    override fun onResume() {
        super.onResume()
        // The sizes the settings screen may have changed, set before the camera opens.
        runBlocking {
            // runBlocking makes the four sizes stored before configureCamera below reads them.
            backPictureSize = settingsRepository.getBackCameraResolution()?.let { Size(it.width, it.height) }
            frontPictureSize = settingsRepository.getFrontCameraResolution()?.let { Size(it.width, it.height) }
            backVideoSize.element = settingsRepository.getVideoBackCameraResolution()?.let { Size(it.width, it.height) }
            frontVideoSize.element = settingsRepository.getVideoFrontCameraResolution()?.let { Size(it.width, it.height) }
        }
        configureCamera(binding.cameraView.facing)
        // The clock's pattern is read again (StampLoadTask 1): the settings screen may have changed it.
        dateFormat = null
        lifecycleScope.launch {
            LoadStampsTask(stampViewModel, System.currentTimeMillis(), true).run()
            LoadImageJob(this@MainActivity)()
        }
        // The settings the settings screen may have changed: grid, hide stamps, side panels,
        // front mirror and the video's sound.
        lifecycleScope.launch {
            gridModeLoader(this@MainActivity)
            toggleStateLoader(this@MainActivity)
            // This must follow toggleStateLoader in the same coroutine, which sets mirrorEnabled.
            binding.stampView.visibility = if (mirrorEnabled) View.INVISIBLE else View.VISIBLE
            FrontCameraTask(stampViewModel, binding.cameraView.facing).run()
            binding.cameraView.audio = if (settingsRepository.isRecordAudioEnabled()) Audio.ON else Audio.OFF
            // A tap on the preview: nothing, focus there (the default), or take the picture.
            binding.cameraView.mapGesture(Gesture.TAP, when (settingsRepository.getTouchCameraFunction()) {
                1 -> GestureAction.AUTO_FOCUS
                2 -> GestureAction.TAKE_PICTURE
                else -> GestureAction.NONE
            })
            volumeButtonFunction = settingsRepository.getVolumeButtonFunction()
        }
        // Posting runs the side-panel setup after the pending layout pass.
        binding.root.post(MainActivityRunnable(this, 0))
        lifecycleScope.launch { ShowTextAnimationJob(this@MainActivity)() }
    }

    /** A volume key: takes the picture (the default) or zooms in or out, as the settings say; else the volume changes. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // && binds tighter than ||. Any key that is not a volume key, or a volume function above
        // 1, goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN || volumeButtonFunction > 1) return super.onKeyDown(keyCode, event)
        if (volumeButtonFunction == 0) binding.captureButton.performClick()
        else binding.cameraView.zoom += if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) 0.1f else -0.1f
        return true
    }

    override fun onPause() {
        super.onPause()
        // Listening stops while the screen is in the background.
        speechRecognizer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        speechRecognizer?.destroy()
        // Clearing the field makes listenForVoiceCommand create and set up a new recognizer.
        speechRecognizer = null
    }

    override fun onStop() {
        super.onStop()
        timer?.cancel()
        // Clearing the countdown lets handleCapture start a new one. Its guard ignores captures
        // while the field is set.
        countdown?.cancel()
        countdown = null
        orientationListener.sensorManager.unregisterListener(orientationListener)
    }

    /** Draws the stamps, then restarts the clock of the date and time stamp (StampLoadTask kind 1). */
    private fun showStamps(stamps: List<StampBase>) {
        binding.stampView.drawStamps(stamps, false, null, 0, StampLoadTask(stamps, this))
        lifecycleScope.launch {
            // The compass flag is read in a coroutine and applied when it arrives, after the
            // stamps are drawn.
            binding.stampView.isCompassShown = stampViewModel.stampRepository.isCompassStampEnabled()
        }
    }

    /**
     * Turns the camera to [facing] with the photo and video sizes chosen for it (PictureSizeSelector,
     * VideoSizeSelector), and sets whether that camera's photo is mirrored back when saved
     * (FrontCameraTask).
     */
    @JvmOverloads
    fun configureCamera(facing: Facing, backSize: Size? = backPictureSize, frontSize: Size? = frontPictureSize) {
        // The sizes are set before the facing changes, so the new camera opens with the selectors
        // meant for it.
        binding.cameraView.setPictureSize(PictureSizeSelector(facing, backSize, frontSize))
        // The video is recorded at the stored video size; the preview takes the photo's ratio, or in
        // video mode the video size (its first size of the video's ratio is stored when none is).
        VideoSizeSelector(this, facing, backSize, frontSize, backVideoSize, frontVideoSize).let { binding.cameraView.setVideoSize(it); binding.cameraView.setPreviewStreamSize(it) }
        binding.cameraView.facing = facing
        lifecycleScope.launch { FrontCameraTask(stampViewModel, facing).run() }
    }

    /** The loading view went off (StampFunctionReference kind 2): the saved scan shows in the thumbnail. */
    fun onLoadingFinished() {
        lifecycleScope.launch { LoadImageJob(this@MainActivity)() }
    }

    /** The voice command is on: its hint names the word, and the screen listens for it. */
    fun onAlbumNameShown() {
        binding.stampText.text = getString(R.string.voice_command_hint, albumName)
        binding.stampText.visibility = View.VISIBLE
        listenForVoiceCommand()
    }

    /** The voice command is off: no hint, no listening. */
    fun onAlbumNameDisabled() {
        isAlbumNameShown = false
        binding.stampText.visibility = View.GONE
        speechRecognizer?.cancel()
    }

    /** The voice command was turned off from its hint (MainClickListener 7): the hint goes and listening stops. */
    fun refreshState() = onAlbumNameDisabled()

    /**
     * The camera's permission request (CameraView's, code 16), as the settings screen handles its own:
     * granted, the camera opens; refused, the rationale asks again while the user can still be asked;
     * refused for good, the dialog whose button opens the app's settings (MainActivityLambda 1).
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result means the request was cancelled. That result and other request codes are
        // ignored.
        if (requestCode != 16 || grantResults.isEmpty()) return
        when {
            grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> binding.cameraView.open()
            PermissionResultHandler.isPermanentlyDenied(this, permissions, grantResults) ->
                DialogShower.showConfirmDialog(this, R.string.permission_camera_denied, null, MainActivityLambda(this, 1), 20)
            else -> PermissionResultHandler.requestPermissionsIfNeeded(this, R.string.camera_permission_rationale, permissions, 16, null)
        }
    }

    private fun listenForVoiceCommand() {
        // One recognizer is reused. Its listener is set once, when it is created.
        val recognizer = speechRecognizer ?: SpeechRecognizer.createSpeechRecognizer(this).also {
            speechRecognizer = it
            it.setRecognitionListener(VoiceCommandListener())
        }
        recognizer.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
    }

    /** The speech results: the voice command's word among them takes the picture; then it listens again. */
    private inner class VoiceCommandListener : RecognitionListener {
        override fun onResults(results: Bundle?) {
            val words = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).orEmpty()
            // contains("") is true for every string, so an empty word would match any speech. The
            // isNotEmpty check keeps it from taking pictures.
            if (albumName.isNotEmpty() && words.any { it.contains(albumName, ignoreCase = true) }) {
                // A voice capture also waits for the chosen timer.
                handleCapture(binding.tvSnapshot, true)
            }
            // The recognizer stops after each result, so it is started again while the voice
            // command stays on.
            if (isAlbumNameShown && !isFinishing) listenForVoiceCommand()
        }

        override fun onError(error: Int) {
            // Nothing heard or nothing matched: listen again.
            if (isAlbumNameShown && !isFinishing && (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT)) {
                listenForVoiceCommand()
            }
        }

        override fun onReadyForSpeech(params: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() {}
        override fun onPartialResults(partialResults: Bundle?) {}
        override fun onEvent(eventType: Int, params: Bundle?) {}
    }

    /** A radio button of the flash group was checked (CheckedChangeListener). */
    fun onRadioChecked(checkedId: Int) {
        val flash = when (checkedId) {
            R.id.flash_off -> Flash.OFF
            R.id.flash_on -> Flash.ON
            R.id.flash_torch -> Flash.TORCH
            else -> Flash.AUTO
        }
        // RadioGroup.check (UpdateRadioGroupJob) calls back for the button it unchecks too, and twice for the one
        // it checks: only a checked button whose flash the camera has not is applied, or the old flash comes back.
        if (findViewById<RadioButton>(checkedId).isChecked && flash != binding.cameraView.flash) applyFlash(flash)
    }

    /** Sets the camera's flash, stores it (saveFlashMode) and checks its radio button. */
    fun applyFlash(flash: Flash) {
        binding.cameraView.flash = flash
        lifecycleScope.launch {
            saveFlashMode(this@MainActivity, flash)
            UpdateRadioGroupJob(this@MainActivity)()
            SaveCameraConfigJob(this@MainActivity)()
        }
    }

    /** The side panels again, after the hint and tip overlays close (MainActivityRunnable kind 1). */
    fun updateViews() = MainActivityRunnable(this, 0).run()

    /** A control of the side panel was clicked: the timer buttons choose the timer, zoom and exposure open their slider. */
    fun onControlClicked(viewId: Int) {
        when (viewId) {
            // The zoom runs from 0 to 1 and the slider from 0 to 100. For example, a zoom of 0.25
            // shows "25%" at position 25.
            R.id.zoom_button -> showSlider(getString(R.string.zoom_format, "${(binding.cameraView.zoom * 100).toInt()}%"), 0, 100, (binding.cameraView.zoom * 100).toInt(), zoomFlow)
            R.id.exposure_button -> {
                val options = binding.cameraView.cameraOptions
                // The exposure bounds are scaled by 100. A range of -2 to 2 gives a slider from
                // -200 to 200. Before the camera reports its options, the slider runs from -100 to
                // 100.
                showSlider("", ((options?.exposureCorrectionMinValue ?: -1f) * 100).toInt(), ((options?.exposureCorrectionMaxValue ?: 1f) * 100).toInt(),
                    (binding.cameraView.exposureCorrection * 100).toInt(), exposureFlow)
            }
            else -> selectTimer(viewId)
        }
    }

    /** The slider dialog (SliderDialog) from [min] to [max] at [value]; what the user sets goes to [flow]. */
    private fun showSlider(message: String, min: Int, max: Int, value: Int, flow: MutableSharedFlow<Int>) {
        // Any open slider is closed first, so progressDialogHelper always refers to the one on
        // screen.
        progressDialogHelper?.dismiss()
        progressDialogHelper = SliderDialog(this, SliderSettings().also {
            it.message = message
            it.min = min
            it.max = max
            it.value = value
            // The slider's value is sent as an Int to the zoom or exposure flow.
            it.onChange = { percent: Any? -> flow.tryEmit(percent as Int) }
        }).also { it.show() }
    }

    /** Chooses the timer of the clicked button (off, 3, 5 or 10 s) and marks that button. */
    fun selectTimer(viewId: Int) {
        val buttons = mapOf(binding.timerOffButton to 0, binding.timer3sButton to 3, binding.timer5sButton to 5, binding.timer10sButton to 10)
        // An id that is not one of the four timer buttons changes nothing.
        val chosen = buttons.keys.firstOrNull { it.id == viewId } ?: return
        timerSeconds = buttons.getValue(chosen)
        // Only the chosen button stays selected.
        for (button in buttons.keys) button.isSelected = button == chosen
        lifecycleScope.launch { SaveCameraConfigJob(this@MainActivity)() }
    }

    /**
     * The capture button: in video mode it starts or stops the recording; in photo mode it takes
     * the picture, after the timer's countdown in [countDownView] when a timer is chosen and
     * [withTimer] is set.
     */
    fun handleCapture(countDownView: TextView, withTimer: Boolean) {
        val cameraView = binding.cameraView
        if (cameraView.mode == Mode.VIDEO) {
            if (cameraView.isTakingVideo) cameraView.stopVideo()
            else cameraView.takeVideo(File(cacheDir, "VID_" + System.currentTimeMillis() + ".mp4"))
            return
        }
        // Without the timer, or with the timer off, the picture is taken at once.
        if (!withTimer || timerSeconds == 0) {
            cameraView.takePicture()
            return
        }
        // Captures are ignored while a countdown runs.
        if (countdown != null) return
        tickCount = 0
        countDownView.text = timerSeconds.toString()
        countDownView.visibility = View.VISIBLE
        // The first tick comes after one second, then one tick every second. Each tick posts to
        // the handler, which calls countDownTick on the main thread.
        countdown = Timer().also { it.schedule(ClockUpdateTask(this, 1), 1000L, 1000L) }
    }

    /** A second of the timer's countdown (ClockUpdateTask kind 1): the picture at zero. */
    private fun countDownTick() {
        // The picture is taken on the first tick at which tickCount reaches timerSeconds. For
        // example, with a 5 s timer and tickCount at 5, left is 0.
        val left = timerSeconds - tickCount
        if (left > 0) {
            binding.tvSnapshot.text = left.toString()
            return
        }
        // The countdown is cleared before the picture, so the next capture can start a new one.
        countdown?.cancel()
        countdown = null
        binding.tvSnapshot.visibility = View.GONE
        binding.cameraView.takePicture()
    }
}

package com.map.timestampcamera.activities

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.callbacks.AddStampTask
import app.callbacks.PermissionDialogClickListener
import app.callbacks.StampActionHandler
import app.callbacks.StampButtonClickListener
import app.callbacks.StampFunctionReference
import app.callbacks.StampImageListener
import app.callbacks.StampObserver
import app.callbacks.StampTextUpdateLambda
import app.camera.work.SaveImageTask
import app.camera.work.StampViewModel
import app.collect.PermissionResultHandler
import app.settings.StampPreferences
import app.settings.LocationHelper
import app.ui.ActivityBinding
import app.ui.DontShowAgainDialogBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.map.timestampcamera.R
import com.map.timestampcamera.pojo.Image
import kotlinx.coroutines.launch

/**
 * Adds stamps to a photo taken earlier (the gallery's "stamp" action sends it as
 * [EXTRA_IMAGE_DATA]): the photo is shown with its stamps drawn over it, the date and time, the
 * signature and the location text can be changed, a stamp can be dragged to another place, and
 * "done" saves a stamped copy as a new photo.
 */
class AddStampActivity : AppCompatActivity() {
    companion object {
        @JvmField
        val companionMarker = 0

        @JvmField
        val companionId = 0

        /** The photo to stamp, an [Image] (GalleryUpdateHandler). */
        const val EXTRA_IMAGE_DATA = "extra_image_data"

        /** The storage permission's request code (PermissionDialogClickListener). */
        const val REQUEST_STORAGE_PERMISSIONS_CODE = 1000
    }

    lateinit var binding: ActivityBinding
    val viewModel: StampViewModel by viewModels()
    val stampViewModel: StampViewModel get() = viewModel

    /** The stamp settings (AddStampTask kind 2). */
    @JvmField
    val stampPreferences: Lazy<StampPreferences> = lazy { AddStampTask(this, 2).invoke() as StampPreferences }

    /** The storage rationale dialog's "cancel": back without saving (AddStampTask kind 0). */
    @JvmField
    val permissionLauncher = AddStampTask(this, 0)

    /** The photo's own EXIF location (a location fix goes to the stamps through StampFunctionReference kind 0). */
    @JvmField
    var currentUserLocation: Location? = null
    @JvmField
    var isEditMode = false
    @JvmField
    var locationReceived = false
    @JvmField
    var locationRequested = false
    @JvmField
    var image: Image? = null
    private lateinit var locationHelper: LocationHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("DEPRECATION")
        val image = intent.getParcelableExtra<Image>(EXTRA_IMAGE_DATA)
        // Without a photo the screen closes. The return skips the rest of onCreate, so
        // locationHelper is never set on this path.
        if (image == null) {
            PermissionResultHandler.showToast(this, R.string.no_has_no_image_to_crop)
            finish()
            return
        }
        this.image = image
        // Both coordinates must be non-zero. A photo with a latitude or a longitude of exactly 0
        // counts as having no EXIF location.
        if (image.latitude != 0.0 && image.longitude != 0.0) {
            currentUserLocation = Location("exif").apply {
                latitude = image.latitude
                longitude = image.longitude
            }
        }
        locationHelper = LocationHelper(this)
        @Suppress("UNCHECKED_CAST")
        locationHelper.locationListener = StampFunctionReference(1, this, AddStampActivity::class.java, "onLocationReceived", "onLocationReceived(Landroid/location/Location;)V", 0, 0) as (Location) -> Unit
        binding.stampLayout.onStampMoved = StampActionHandler(this, 0)
        viewModel.stamps.observe(this, StampObserver(0, this))
        viewModel.saveStatus.observe(this, StampObserver(1, this))
        binding.btnSave.setOnClickListener(StampButtonClickListener(this, 0))
        binding.btnDateTime.setOnClickListener(StampButtonClickListener(this, 1))
        binding.btnSignature.setOnClickListener(StampButtonClickListener(this, 2))
        binding.btnLocation.setOnClickListener(StampButtonClickListener(this, 3))
        binding.btnBack.setOnClickListener { AddStampTask(this, 3).invoke() }
        lifecycleScope.launch { StampTextUpdateLambda(this@AddStampActivity, binding)() }
        @Suppress("UNCHECKED_CAST")
        Glide.with(this).load(image.uri).listener(StampImageListener(this, image, 0) as RequestListener<Drawable>).into(binding.imageView)
    }

    /** Asks for a location fix for the location stamps (StampLoadTask kind 0), once. */
    fun requestLocation() {
        // The flag is set before the request starts.
        locationRequested = true
        locationHelper.requestLocation(this, true)
    }

    /** 5: "done", save once the storage permission is there (asked after its dialog); 1: save now. */
    fun handleAction(action: Int) {
        when (action) {
            1 -> saveStampedImage()
            // The steps are tried in order. If the permissions are already granted, the photo is
            // saved. Otherwise the rationale dialog is shown unless it was turned off. Otherwise
            // the permissions are asked for. A true result from requestPermissionsIfNeeded saves
            // at once; any other outcome is answered in onRequestPermissionsResult.
            5 -> lifecycleScope.launch {
                when {
                    storagePermissions().all { ContextCompat.checkSelfPermission(this@AddStampActivity, it) == PackageManager.PERMISSION_GRANTED } -> handleAction(1)
                    stampPreferences.value.shouldShowStorageDialog() -> showStorageDialog()
                    PermissionResultHandler.requestPermissionsIfNeeded(this@AddStampActivity, R.string.rational_dialog_external_storage_app_need, storagePermissions(), REQUEST_STORAGE_PERMISSIONS_CODE, permissionLauncher) -> handleAction(1)
                }
            }
        }
    }

    private fun storagePermissions() =
        if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO) else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Why the storage is needed, with its "don't show again" box; OK asks (PermissionDialogClickListener). */
    private fun showStorageDialog() {
        val state = DontShowAgainDialogBinding.inflate(layoutInflater, R.string.rational_dialog_external_storage_app_need)
        // The layout's own OK button is hidden; the dialog's positive button takes its place.
        state.okButton.visibility = View.GONE
        AlertDialog.Builder(this).setView(state.root).setPositiveButton(android.R.string.ok, PermissionDialogClickListener(this, state)).show()
    }

    /** Draws the stamps as shown onto the photo and saves the copy (SaveImageTask, then StampActionHandler kind 3). */
    private fun saveStampedImage() {
        binding.progressBar.visibility = View.VISIBLE
        val layout = binding.stampLayout
        // The stamp texts are read here on the main thread, before the save work starts in the
        // view model's scope.
        viewModel.viewModelScope.launch { SaveImageTask(viewModel, layout.getTimeStampText(), layout.getLocationStampText(), StampActionHandler(this@AddStampActivity, 3)).run() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A cancelled request returns empty results, and all() on an empty array is true. The
        // isNotEmpty check keeps a cancel from counting as a grant.
        if (requestCode == REQUEST_STORAGE_PERMISSIONS_CODE && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            handleAction(1)
        } else if (requestCode == LocationHelper.REQUEST_LOCATION_PERMISSIONS_CODE && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            locationHelper.checkLocationSettings2()
        }
    }
}

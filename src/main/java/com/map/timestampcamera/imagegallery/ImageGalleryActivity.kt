package com.map.timestampcamera.imagegallery

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.gallery.BucketSelected
import app.gallery.GalleryTabsFragment
import app.gallery.ImageViewModel
import app.gallery.ResetEvent
import app.gallery.ScreenTitleState
import app.screen.ActivityBinding
import app.stamps.ProgressDialogHelper2
import com.map.timestampcamera.R
import com.map.timestampcamera.pojo.Image
import com.map.timestampcamera.pojo.ImageBucket
import kotlinx.coroutines.launch

/**
 * The gallery screen, opened with the Intent extra "extra_gallery_mode": 1 from the camera
 * screen's thumbnail, where tapping a photo selects it; 2 for plain browsing, where a long press
 * starts a selection. It hosts GalleryTabsFragment (all photos by day and the albums tab, or one
 * album) in its fragment container under a toolbar that follows the screen and the selection.
 */
class ImageGalleryActivity : AppCompatActivity() {
    companion object {
        @JvmField
        val classMarker = 0

        /** The mode when the intent names none: plain browsing. */
        @JvmField
        val defaultGalleryMode = 2
    }

    @JvmField
    var binding: ActivityBinding? = null

    /** The gallery's lists, selection and events, shared with its fragments. */
    val viewModel: ImageViewModel by viewModels()

    /** The "please wait" dialog shown while the lists load in selection mode (TaskRunner kind 8). */
    @JvmField
    val mediaObserverLazy: Lazy<ProgressDialogHelper2> = lazy {
        ProgressDialogHelper2(this, getString(R.string.please_wait))
    }

    /** The images of a delete request that waits for its result. */
    @JvmField
    var selectedImages: ArrayList<Image>? = null

    /** The title the shown screen asked for (ScreenTitleState), shown while nothing is selected. */
    private var screenTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_gallery)
        binding = ActivityBinding(
            findViewById(android.R.id.content),
            findViewById<Toolbar>(R.id.toolbar),
            findViewById(R.id.status_bar_background),
            findViewById<FragmentContainerView>(R.id.fragment_container),
            findViewById(R.id.tv_done)
        )
        viewModel.permissionState = intent.getIntExtra("extra_gallery_mode", defaultGalleryMode)
        requireBinding().toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadState.collect { onGalleryEvent(it) }
            }
        }
        // The loading flag: a progress dialog while the lists load, in selection mode only.
        viewModel.selectedImage.observe(this) { loading ->
            if (viewModel.isSelectionActive()) {
                if (loading == true) mediaObserverLazy.value.show() else mediaObserverLazy.value.dismiss()
            }
        }
        if (savedInstanceState == null) {
            showBucketList(false, null)
        }
    }

    override fun onDestroy() {
        if (mediaObserverLazy.isInitialized()) {
            mediaObserverLazy.value.dismiss()
        }
        super.onDestroy()
    }

    private fun requireBinding(): ActivityBinding =
        binding ?: throw UninitializedPropertyAccessException("binding")

    fun fragmentManager(): FragmentManager = supportFragmentManager

    /** The selected photos, in the order they were selected. */
    fun getSelectedImages(): ArrayList<Image> = ArrayList(viewModel.selectedImages.filterIsInstance<Image>())

    /**
     * Shows the photo grid with the albums tab, or the grid of [bucket]; [addToBackStack] keeps
     * the screen shown now for the back button.
     */
    fun showBucketList(addToBackStack: Boolean, bucket: ImageBucket?) {
        val fragment = GalleryTabsFragment()
        if (bucket != null) {
            fragment.arguments = Bundle().apply { putParcelable("extra_image_bucket", bucket) }
        }
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    /** The toolbar follows the selection: its count while photos are selected, else the screen's title. */
    fun refreshToolbar() {
        val count = viewModel.selectedImages.size
        requireBinding().toolbar.title =
            if (count > 0) getString(R.string.images_selected, count) else screenTitle
    }

    /** Clears the selection, in the view model and on the photos, and redraws the toolbar. */
    fun resetGallery() {
        for (image in viewModel.selectedImages) {
            (image as Image).isSelected = false
        }
        viewModel.selectedImages.clear()
        refreshToolbar()
    }

    private fun onGalleryEvent(event: Any?) {
        when (event) {
            is ScreenTitleState -> applyScreenTitle(event)
            is BucketSelected -> showBucketList(true, event.bucket)
            ResetEvent.reset -> refreshToolbar()
        }
    }

    /** The title and colours a screen asks for; a transparent toolbar lays the screen under it. */
    private fun applyScreenTitle(state: ScreenTitleState) {
        val binding = requireBinding()
        screenTitle = state.title
        binding.toolbar.title = state.title
        if (state.toolbarColor == ContextCompat.getColor(this, android.R.color.transparent)) {
            binding.statusBarBackground.visibility = View.VISIBLE
            binding.fragmentContainer.setPadding(0, 0, 0, 0)
        } else {
            binding.fragmentContainer.setPadding(0, resources.getDimension(R.dimen.toolbar_height).toInt(), 0, 0)
            binding.statusBarBackground.visibility = View.GONE
        }
        binding.toolbar.setBackgroundColor(state.toolbarColor)
        window.statusBarColor = state.statusBarColor
        refreshToolbar()
    }
}

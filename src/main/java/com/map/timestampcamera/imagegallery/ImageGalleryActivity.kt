package com.map.timestampcamera.imagegallery

import activity.BaseActivity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdManager
import app.gallery.GalleryActionListener
import app.gallery.GalleryEventHandler
import app.gallery.GalleryTabsFragment
import app.gallery.ImageActionClickListener
import app.gallery.ImagePagerFragment
import app.gallery.ImageViewModel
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
 * album) or ImagePagerFragment (the photos full screen) in its fragment container under a toolbar
 * that follows the screen and the selection; the toolbar's menu (GalleryActionListener) stamps,
 * shares, deletes, opens the selected photos or switches between grid and pager.
 */
class ImageGalleryActivity : BaseActivity() {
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

    /** The ad turn before a menu action (GalleryActionListener). */
    @JvmField
    var adController: AdManager? = null

    /** The "please wait" dialog while the lists load in selection mode, or while a delete request waits. */
    @JvmField
    val progressDialogLazy = lazy { ProgressDialogHelper2(this, getString(R.string.please_wait)) }

    val progressDialog: ProgressDialogHelper2
        get() = progressDialogLazy.value as ProgressDialogHelper2

    /** The images of a delete request that waits for its result. */
    @JvmField
    var selectedImages: ArrayList<Image>? = null

    /** The media store's request to let the user allow a deletion; its result goes to GalleryActionListener. */
    @JvmField
    val deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), GalleryActionListener(this, 0))

    /** The title the shown screen asked for (ScreenTitleState), shown while nothing is selected. */
    private var screenTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_gallery)
        val binding = ActivityBinding(
            findViewById(android.R.id.content),
            findViewById<Toolbar>(R.id.toolbar),
            findViewById(R.id.status_bar_background),
            findViewById<FragmentContainerView>(R.id.fragment_container),
            findViewById(R.id.tv_done)
        )
        this.binding = binding
        adController = AdManager(this)
        // Read again on every create, recreation included. An intent without the extra gets plain
        // browsing (2).
        viewModel.openMode = intent.getIntExtra("extra_gallery_mode", defaultGalleryMode)
        binding.toolbar.inflateMenu(R.menu.menu_gallery)
        binding.toolbar.setOnMenuItemClickListener(GalleryActionListener(this, 0))
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener(ImageActionClickListener(this, 3))
        // Done: the chosen photos full screen with their stamps; in the pager it picks the shown one.
        binding.doneButton.setOnClickListener(ImageActionClickListener(this, 1))
        val eventHandler = GalleryEventHandler(this, 0)
        lifecycleScope.launch {
            // Collection stops when the screen stops and restarts when it starts, so the toolbar
            // is never changed while the screen is hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenEvents.collect {
                    // The title is kept and the bar tinted before the handler runs. The title is
                    // shown only after it, so refreshToolbar picks count or title from the state
                    // the handler left.
                    if (it is ScreenTitleState) { screenTitle = it.title; colorToolbar(it.toolbarColor) }
                    eventHandler.handleEvent(it)
                    if (it is ScreenTitleState) refreshToolbar()
                }
            }
        }
        // The loading flag: a progress dialog while the lists load, in selection mode only.
        val loadingHandler = GalleryEventHandler(this, 1)
        viewModel.listsLoading.observe(this) { loadingHandler.handleEvent(it) }
        // Only on a fresh create. After recreation the fragment manager restores the shown
        // fragment and back stack, and another replace would discard them.
        if (savedInstanceState == null) {
            showBucketList(false, null)
        }
        // The view model's selection survives recreation, so the done button is matched to it at
        // once rather than waiting for the first event.
        refreshSelectionViews()
    }

    override fun onDestroy() {
        // Dismissed before super so the dialog does not outlive the activity's window.
        progressDialog.dismiss()
        super.onDestroy()
    }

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
            // Without a bucket the fragment has no arguments and shows all photos with the albums
            // tab.
            fragment.arguments = Bundle().apply { putParcelable("extra_image_bucket", bucket) }
        }
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
        // Without a back stack entry, back leaves this screen instead of returning to the replaced
        // one.
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    /**
     * Shows the photos full screen (the selected ones, or all of them from the current one); a
     * tapped grid [view] moves into the pager as its shared element.
     */
    fun showImagePreview(view: View?, addToBackStack: Boolean) {
        // Reordering lets the shared element transition be postponed and run together with the
        // replace.
        val transaction = supportFragmentManager.beginTransaction().setReorderingAllowed(true)
        val name = view?.let { ViewCompat.getTransitionName(it) }
        // A view without a transition name is not shared, and the pager opens with no shared move.
        if (view != null && name != null) {
            transaction.addSharedElement(view, name)
        }
        transaction.replace(R.id.fragment_container, ImagePagerFragment())
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    /** The toolbar follows the selection: its count while photos are selected, else the screen's title. */
    fun refreshToolbar() {
        val binding = binding ?: return
        val count = viewModel.selectedImages.size
        // The count is the string's format argument. With 0 selected, the screen's own title
        // returns.
        binding.toolbar.title = if (count > 0) getString(R.string.images_selected, count) else screenTitle
        refreshSelectionViews()
    }

    /** Over the pager's black page (a transparent toolbar) the title and icons are white, else dark on the white bar. */
    private fun colorToolbar(background: Int) {
        val toolbar = binding?.toolbar ?: return
        // Only a transparent background counts as the pager. Any other colour is taken as the
        // white bar.
        val onBlack = background == Color.TRANSPARENT
        // 0xDE000000 is black at alpha 222/255, about 87%, and 0x8A000000 is black at 138/255,
        // about 54%. toInt keeps the bits as a negative Int.
        toolbar.setTitleTextColor(if (onBlack) Color.WHITE else 0xDE000000.toInt())
        val icons = if (onBlack) Color.WHITE else 0x8A000000.toInt()
        // mutate so the tint changes only this toolbar's drawable, not the state shared by other
        // drawables from the same resource.
        toolbar.navigationIcon?.mutate()?.setTint(icons)
        toolbar.overflowIcon?.mutate()?.setTint(icons)
    }

    /** The done button shows while photos are picked. */
    fun refreshSelectionViews() {
        val binding = binding ?: return
        binding.doneButton.visibility = if (viewModel.hasSelectedImages()) View.VISIBLE else View.GONE
    }

    /** The stamp action is for one photo: it hides for a video. */
    fun setMenuItemVisible(visible: Boolean) {
        binding?.toolbar?.menu?.findItem(R.id.action_add_stamp)?.isVisible = visible
    }

    fun setAllMenuItemsVisible(visible: Boolean) {
        val menu = binding?.toolbar?.menu ?: return
        // Covers every item, the stamp one included. A later setMenuItemVisible can change that
        // one alone.
        for (i in 0 until menu.size()) {
            menu.getItem(i).isVisible = visible
        }
    }

    /** The shown photo's selection: the done button says whether it is picked. */
    fun updateDoneButton(image: Image?) {
        // A null image or one not picked leaves the button unselected.
        binding?.doneButton?.isSelected = image?.isSelected == true
    }

    /** Clears the selection, in the view model and on the photos, and redraws the toolbar. */
    fun resetGallery() {
        // Each photo's flag is reset first: clearing the list alone would leave isSelected set on
        // the Image objects themselves.
        for (image in viewModel.selectedImages) {
            (image as Image).isSelected = false
        }
        viewModel.selectedImages.clear()
        // With nothing selected this shows the screen's title and hides the done button.
        refreshToolbar()
    }
}

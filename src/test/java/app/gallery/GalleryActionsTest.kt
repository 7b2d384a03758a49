/*
 * Robolectric tests that drive the gallery on photos saved through the stamp saver into
 * MediaProviderStandIn, which is registered under the media store's authority. They cover sharing,
 * deleting (including a delete the store refuses until the user allows it), opening a photo
 * elsewhere, stamping, the pager's swipes, zoom and toolbar taps, video playback and switching
 * between grid and pager. setUp grants permissions, resets the preference store and fixes the
 * stamp location; each test then saves its photos before it opens ImageGalleryActivity. Results
 * that arrive later are polled with waitFor, and the main looper is idled after taps and menu
 * actions so that posted work runs before the asserts.
 */
package app.gallery

import com.map.timestampcamera.waitFor
import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.camera.work.StampViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.DialogFourMessageBinding
import app.collect.PermissionResultHandler
import app.image.ExifOrientationRotator
import app.image.StampImageSaver
import app.settings.StampPreferences
import app.settings.MIGRATION_KEY
import app.stamps.MessageDialog
import com.github.chrisbanes.photoview.PhotoView
import com.map.timestampcamera.ApplicationClass
import com.map.timestampcamera.R
import com.map.timestampcamera.activities.AddStampActivity
import com.map.timestampcamera.activities.MainActivity
import com.map.timestampcamera.customview.CustomVideoView
import com.map.timestampcamera.customview.DrawStampLayout
import com.map.timestampcamera.imagegallery.ImageGalleryActivity
import com.map.timestampcamera.pojo.Image
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.SaveImageStatus
import com.otaliastudios.cameraview.internal.WorkerHandler
import host.MediaProviderStandIn
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The gallery's toolbar actions and its full-screen pager, on photos the camera saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class GalleryActionsTest {
    /**
     * The application, used for strings, the preference store and the content resolver in every
     * test.
     */
    private val context = ApplicationClass.get()

    @Before
    fun setUp() = runBlocking {
        // Grants the camera, audio, location and media permissions before any screen is built, so
        // the screens run as if the user had allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_MEDIA_LOCATION)
        // Registers MediaProviderStandIn under MediaStore.AUTHORITY, so the resolver's media store
        // queries, inserts and deletes in these tests reach it; one test registers
        // RefusingMediaProvider over it.
        Robolectric.setupContentProvider(MediaProviderStandIn::class.java, MediaStore.AUTHORITY)
        // Clears whatever earlier tests stored, then sets MIGRATION_KEY and
        // appLanguageSelectedShown to true, so each test starts from the same store.
        PermissionResultHandler.getDataStore(context).edit { it.clear(); it[MIGRATION_KEY] = true; it[app.settings.PrefKeys.appLanguageSelectedShown] = true }
        // A fixed custom location with isUseCurrentLocation off, so the location stamp does not
        // depend on the device's position.
        StampPreferences().saveLocationText(LocationText().apply {
            latitude = 48.8583701
            longitude = 2.2944813
            isUseCurrentLocation = false
            customText = "Champ de Mars"
        })
    }

    /**
     * Stops WorkerHandler's threads after each test, so work one test started cannot run into the
     * next.
     */
    @After
    fun tearDown() = WorkerHandler.destroyAll()

    /** A photo as the camera saves it: the captured JPEG through the stamp saver into the app's album. */
    private fun takePhoto(): Uri = runBlocking {
        // A 640x480 frame filled with a single dark green, compressed to JPEG at quality 90.
        val photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0, 80, 0)) }
        val jpeg = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val saver = StampImageSaver(emptyList())
        // Invoking the rotator runs the save into the saver; its status must be Success with a
        // uri, or the cast and !! below fail the test.
        ExifOrientationRotator(saver, jpeg, false)()
        (saver.status as SaveImageStatus.Success).uri!!
    }

    /** Takes two photos and opens the gallery's grid on them. */
    private fun openWithTwoPhotos(): ImageGalleryActivity {
        // Two saved photos give the grid cells 1 and 2 and give the pager a page to swipe to.
        takePhoto()
        takePhoto()
        // Mode 2, not the mode 1 that galleryWithSelection opens.
        val gallery = open(2)
        // The grid fills after setup, so its size is polled rather than read once.
        waitFor("the grid") { gallery.photos().size == 2 }
        return gallery
    }

    /**
     * Builds and resumes ImageGalleryActivity with extra_gallery_mode set to mode.
     */
    private fun open(mode: Int) = Robolectric.buildActivity(ImageGalleryActivity::class.java,
        Intent(context, ImageGalleryActivity::class.java).putExtra("extra_gallery_mode", mode)).setup().get()


    /**
     * The fragment in fragment_container: GalleryTabsFragment while the grid shows,
     * ImagePagerFragment while the pager shows.
     */
    private fun ImageGalleryActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * FragmentStateAdapter tags each page fragment with f plus its item id; f0 is taken here as
     * the photo grid tab.
     */
    private fun ImageGalleryActivity.grid() =
        (screen() as GalleryTabsFragment).childFragmentManager.findFragmentByTag("f0") as ImageGridFragment

    /**
     * filterIsInstance keeps only Image items, and a null adapter or list gives an empty list, so
     * waitFor can poll before the grid is ready.
     */
    private fun ImageGalleryActivity.photos(): List<Image> = (grid().adapter?.items as List<*>?).orEmpty().filterIsInstance<Image>()

    /**
     * Positions count from 1 for the first photo: in pagerSwipesZoomsAndHidesTheToolbarOnATap,
     * cell 2 opens photos[1].
     */
    private fun ImageGalleryActivity.cell(position: Int): ImageViewHolder {
        val recycler = grid().view!!.findViewById<RecyclerView>(R.id.recyclerview_main)
        // Measures and lays the list out by hand at 1000 by 1000 pixels, so its holders are bound
        // and findViewHolderForAdapterPosition can return the cell.
        recycler.measure(1000, 1000)
        recycler.layout(0, 0, 1000, 1000)
        return recycler.findViewHolderForAdapterPosition(position) as ImageViewHolder
    }

    private fun ImageGalleryActivity.menu(id: Int) {
        // Runs the menu item as if tapped, then idles so the action's posted work and fragment
        // changes finish before the test goes on.
        binding!!.toolbar.menu.performIdentifierAction(id, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the gallery in selection mode once [count] photos show, and taps the first [select] of them. */
    private fun galleryWithSelection(count: Int, select: Int): ImageGalleryActivity {
        val gallery = open(1)
        waitFor("the grid") { gallery.photos().size == count }
        // Taps cells 1 to select in turn and idles after each, so each selection is applied before
        // the next tap.
        for (i in 1..select) {
            gallery.cell(i).binding.thumbnail.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        return gallery
    }

    @Test
    fun aPhotoTakenOnTheCameraIsSharedFromTheGallery() {
        device.CameraDevice.install()
        val locations = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // The GPS provider is enabled and given a fix before the camera screen is built, so a
        // location is known when the photo is taken.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.29; time = System.currentTimeMillis() })
        val camera = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Captures only once the camera has opened; the thumbnail turning visible marks the saved
        // photo.
        waitFor("the camera") { camera.binding.cameraView.isOpened }
        camera.binding.captureButton.performClick()
        waitFor("the thumbnail") { camera.binding.imageView.visibility == View.VISIBLE }
        // The thumbnail tap starts the gallery; its intent is replayed into a new
        // ImageGalleryActivity so the camera's extras carry over.
        camera.binding.imageView.performClick()
        val intent = shadowOf(camera).nextStartedActivity
        val gallery = Robolectric.buildActivity(ImageGalleryActivity::class.java, intent).setup().get()
        waitFor("the photo in the grid") { gallery.photos().isNotEmpty() }
        val photo = gallery.photos().first()

        // Share with nothing chosen: a hint; then with the photo chosen: the chooser with its uri
        gallery.menu(R.id.action_share)
        // With nothing selected, share only shows this hint; the chooser is checked only after a
        // selection.
        assertEquals(context.getString(R.string.select_images_to_share), ShadowToast.getTextOfLatestToast())
        // Position 1 is the only photo; tapping its thumbnail selects it.
        gallery.cell(1).binding.thumbnail.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        gallery.menu(R.id.action_share)
        val chooser = shadowOf(gallery).nextStartedActivity
        // The chooser wraps an ACTION_SEND_MULTIPLE intent whose stream list holds exactly the
        // selected photo's uri.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals(listOf(photo.uri), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun deletesTheChosenPhotosAfterConfirming() {
        // Ids of the three saved photos, so that the survivor can be identified after the delete.
        val all = listOf(takePhoto(), takePhoto(), takePhoto()).map { ContentUris.parseId(it) }
        val gallery = galleryWithSelection(3, 2)
        // kept is whichever id was not selected, so the check does not depend on which cell shows
        // which photo.
        val kept = all - gallery.getSelectedImages().map { it.id }.toSet()
        gallery.menu(R.id.action_delete)
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        val buttons = dialog.binding as DialogFourMessageBinding
        // The delete asks first; the message proves this dialog is the delete prompt.
        assertEquals(context.getString(R.string.sure_to_delete_images), buttons.messageText.text.toString())
        buttons.positiveButton.performClick()
        // Of three photos with two deleted, one remains, and it must be the unselected one.
        waitFor("the grid without them") { gallery.photos().size == 1 }
        assertEquals(kept, listOf(gallery.photos().single().id))
        // After the delete the selection is emptied and the done button is hidden.
        assertTrue(gallery.viewModel.selectedImages.isEmpty())
        assertEquals(View.GONE, gallery.binding!!.doneButton.visibility)
        // The store itself now holds one row, so the photos were deleted there and not just
        // dropped from the grid.
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), null, null, null)!!.use {
            assertEquals(1, it.count)
        }
    }

    @Test
    fun opensTheChosenPhotoInAnotherApp() {
        val uri = takePhoto()
        val gallery = galleryWithSelection(1, 1)
        gallery.menu(R.id.action_view)
        val view = shadowOf(gallery).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // Ids parsed from both uris are compared instead of the uris themselves.
        assertEquals(ContentUris.parseId(uri), ContentUris.parseId(view.data!!))
        assertEquals("image/*", view.type)
    }

    @Test
    fun chosenPhotosArePreviewedAndOneIsSentToBeStamped() {
        takePhoto()
        takePhoto()
        // Two photos with one selected, so the pager must show only the selected one.
        val gallery = galleryWithSelection(2, 1)
        val chosen = gallery.getSelectedImages().single().id
        // The stamp action in the grid shows the chosen photos full screen
        gallery.menu(R.id.action_add_stamp)
        // In the grid, the stamp action opens the pager on the selection.
        waitFor("the pager") { gallery.screen() is ImagePagerFragment }
        val pager = gallery.screen() as ImagePagerFragment
        assertEquals(listOf(chosen), pager.adapter!!.images.map { (it as Image).id })
        // There, it opens AddStampActivity on the shown photo
        gallery.menu(R.id.action_add_stamp)
        // In the pager, the same action starts AddStampActivity with the shown photo as
        // extra_image_data.
        val stamp = shadowOf(gallery).nextStartedActivity
        assertEquals(AddStampActivity::class.java.name, stamp.component!!.className)
        assertEquals(chosen, stamp.getParcelableExtra("extra_image_data", Image::class.java)!!.id)
        // The page shows the photo with the stamps it would get
        val page = pager.childFragmentManager.findFragmentByTag("f$chosen") as ImageDetailFragment
        val stamps = page.view!!.findViewById<DrawStampLayout>(R.id.stamp_overlay)
        // The overlay gets its stamps after the page loads, so its items are polled.
        waitFor("the stamps on the photo") { stamps.items.isNotEmpty() }
        // No date format chosen yet: the photo's date in the default format, at the bottom right of the photo.
        val photo = pager.adapter!!.images.single() as Image
        // The expected text is the photo's date formatted with DEFAULT_TIME_FORMAT in the default
        // locale.
        assertEquals(SimpleDateFormat(StampPreferences.DEFAULT_TIME_FORMAT, Locale.getDefault()).format(Date(photo.date)), stamps.getTimeStampText())
        // Flattens a view tree depth first, each view before its children, so the date's TextView
        // can be found by its text.
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
        val date = { stamps.all().first { it is TextView && it.text.toString() == stamps.getTimeStampText() } }
        // Positions mean nothing until the text view has been laid out with a width.
        waitFor("the date stamp laid out") { date().width > 0 }
        // The rectangle that the stamp's position is measured against: the stamp view model's
        // dimension.
        val area = (page.viewModel.value as StampViewModel).dimension!!
        // The date's offset inside that area: its own x and y plus its parent's, minus the area's
        // left and top; a date at x 10 in a parent at x 300 over an area starting at 50 gives 260.
        val corner = PointF(date().x + (date().parent as View).x - area.left, date().y + (date().parent as View).y - area.top)
        // Within the photo, nearer its right and bottom edges than its left and top ones.
        assertTrue("$corner in $area", corner.x >= 0 && corner.y >= 0 && corner.x + date().width <= area.width + 1 && corner.y + date().height <= area.height + 1)
        // The right gap must be smaller than the left and the bottom gap smaller than the top,
        // which places the stamp toward the bottom-right; the check above allows one pixel of
        // rounding.
        assertTrue("$corner in $area", area.width - corner.x - date().width < corner.x && area.height - corner.y - date().height < corner.y)
    }

    @Test
    fun pagerSwipesZoomsAndHidesTheToolbarOnATap() {
        val gallery = openWithTwoPhotos()
        val photos = gallery.photos()
        val second = photos[1]
        // A tap opens the pager on that photo, among all of them
        gallery.cell(2).binding.thumbnail.performClick()
        // The pager counts as ready once its adapter holds both photos.
        waitFor("the pager") { (gallery.screen() as? ImagePagerFragment)?.adapter?.images?.size == 2 }
        val fragment = gallery.screen() as ImagePagerFragment
        val pager = fragment.view!!.findViewById<ViewPager2>(R.id.pager)
        // Opening on page 1 also makes the second photo currentImageId, which PageChangeListener
        // sets on page selection.
        waitFor("the page") { pager.currentItem == 1 }
        assertEquals(second.id, gallery.viewModel.currentImageId)
        // A swipe to the first photo makes it the current one
        pager.currentItem = 0
        // Idling lets onPageSelected run for page 0, so currentImageId follows the swipe.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(photos[0].id, gallery.viewModel.currentImageId)
        val page = fragment.childFragmentManager.findFragmentByTag("f" + photos[0].id) as ImageDetailFragment
        val photo = page.view!!.findViewById<PhotoView>(R.id.image_check_box_view)
        // The PhotoView gets its drawable after the page appears, so it is polled.
        waitFor("the photo") { photo.drawable != null }
        // A double tap zooms, a tap hides the toolbar and the next shows it
        val start = android.os.SystemClock.uptimeMillis()
        // Two down and up pairs at the same point, 100 ms apart and each 50 ms long, make a double
        // tap, which must zoom to PhotoView.MAX_SCALE.
        for (t in listOf(0L, 100L)) {
            photo.dispatchTouchEvent(MotionEvent.obtain(start + t, start + t, MotionEvent.ACTION_DOWN, 200f, 300f, 0))
            photo.dispatchTouchEvent(MotionEvent.obtain(start + t, start + t + 50, MotionEvent.ACTION_UP, 200f, 300f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PhotoView.MAX_SCALE, photo.scale, 0.01f)
        // Single taps toggle the toolbar: hidden after the first, shown again after the second.
        photo.performClick()
        waitFor("the toolbar hidden") { gallery.binding!!.toolbar.visibility == View.GONE }
        photo.performClick()
        waitFor("the toolbar back") { gallery.binding!!.toolbar.visibility == View.VISIBLE }
        // The page keeps its binding through the zoom and the taps.
        assertNotNull(page.binding)
        // The toolbar's back arrow goes back to the grid
        val toolbar = gallery.binding!!.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<android.widget.ImageButton>().single().performClick()
        // The back arrow, the toolbar's only ImageButton, returns to the grid without finishing
        // the activity.
        waitFor("the grid") { gallery.screen() is GalleryTabsFragment }
        assertFalse(gallery.isFinishing)
    }

    @Test
    fun aVideoPlaysInThePager() {
        // A video row inserted straight into the store under DCIM/Camera, with no camera involved.
        val video = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, android.content.ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "clip.mp4")
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera")
        })!!
        // Only 64 zero bytes of content; playback readiness is triggered by hand further down.
        context.contentResolver.openOutputStream(video)!!.use { it.write(ByteArray(64)) }
        val gallery = open(2)
        waitFor("the grid") { gallery.photos().size == 1 }
        // The grid lists the video as an Image whose isVideo is true.
        assertTrue(gallery.photos().single().isVideo)
        gallery.cell(1).binding.thumbnail.performClick()
        waitFor("the pager") { (gallery.screen() as? ImagePagerFragment)?.adapter?.images?.size == 1 }
        val pager = gallery.screen() as ImagePagerFragment
        // The page fragment's view exists only once the pager attaches it, so the f-plus-id tag is
        // polled.
        waitFor("the page") { pager.childFragmentManager.findFragmentByTag("f" + ContentUris.parseId(video))?.view != null }
        val page = pager.childFragmentManager.findFragmentByTag("f" + ContentUris.parseId(video)) as ImageDetailFragment
        val player = page.view!!.findViewById<CustomVideoView>(R.id.video_view)
        // The media player prepares the video: it plays, its view shows and the spinner goes
        assertEquals(View.VISIBLE, page.view!!.findViewById<View>(R.id.detail_progress_bar).visibility)
        // Until preparation the spinner shows; the prepared listener is then fired through the
        // video view's shadow, as a finished preparation would fire it.
        shadowOf(player.binding.videoView).onPreparedListener.onPrepared(android.media.MediaPlayer())
        assertTrue(player.isPlaying)
        assertEquals(View.VISIBLE, player.visibility)
        assertEquals(View.GONE, page.view!!.findViewById<View>(R.id.detail_progress_bar).visibility)
    }

    @Test
    fun switchViewGoesBetweenGridAndPager() {
        val gallery = openWithTwoPhotos()
        // Nothing chosen: the pager shows all the photos; switching again shows the grid
        gallery.menu(R.id.action_switch_view)
        waitFor("the pager") { (gallery.screen() as? ImagePagerFragment)?.adapter?.images?.size == 2 }
        gallery.menu(R.id.action_switch_view)
        waitFor("the grid") { gallery.screen() is GalleryTabsFragment }
        // After switching there and back, no back stack entry remains.
        assertEquals(0, gallery.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun backFromThePagerTheGridTakesADeleteOnce() {
        val gallery = openWithTwoPhotos()
        val tabs = gallery.screen()!!
        gallery.cell(1).binding.thumbnail.performClick()
        // Opening the pager destroys the grid's view while the tabs fragment itself stays.
        waitFor("the pager, the grid put away") { gallery.screen() is ImagePagerFragment && tabs.view == null }
        gallery.onBackPressedDispatcher.onBackPressed()
        // Back restores that same fragment instance, again showing both photos.
        waitFor("the grid again") { gallery.screen() === tabs && gallery.photos().size == 2 }
        // The chosen photo is removed by another app before the delete: nothing is deleted, said once
        gallery.cell(1).binding.thumbnail.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The selected photo is removed from the store directly, as another app might, before the
        // delete runs.
        context.contentResolver.delete(gallery.getSelectedImages().single().uri!!, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The toast count before the delete, to show that exactly one hint follows.
        val toasts = ShadowToast.shownToastCount()
        gallery.menu(R.id.action_delete)
        ((ShadowDialog.getLatestDialog() as MessageDialog).binding as DialogFourMessageBinding).positiveButton.performClick()
        waitFor("the hint") { ShadowToast.shownToastCount() > toasts }
        // Another simulated second passes, so a repeated hint would be counted too; the count must
        // still be up by exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(context.getString(R.string.selectImagesFirst), ShadowToast.getTextOfLatestToast())
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }

    /** A media store where the photos are another app's: a delete is refused until the user allows it. */
    class RefusingMediaProvider : MediaProviderStandIn() {
        /**
         * Deletes go through only while allowed is set; otherwise a SecurityException is thrown,
         * as the media store does for an item another app owns.
         */
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
            if (allowed) super.delete(uri, selection, selectionArgs) else throw SecurityException("$uri is not the app's")

        /** MediaStore.createDeleteRequest: the PendingIntent that asks the user. */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            // The uris come as ClipData
            val clip = extras!!.keySet().map { extras.get(it) }.filterIsInstance<android.content.ClipData>().single()
            // Records the uris from the request's ClipData, so the test can check which photos the
            // user was asked about.
            asked = (0 until clip.itemCount).map { clip.getItemAt(it).uri }
            return Bundle().apply {
                // Answers with a PendingIntent under the result key, which the gallery launches to
                // ask the user.
                putParcelable("result", PendingIntent.getActivity(context, 0, Intent("allow.delete"), PendingIntent.FLAG_IMMUTABLE))
            }
        }

        /**
         * Companion state is shared by every provider instance and outlives a test, so the test
         * that uses it resets allowed first.
         */
        companion object {
            var allowed = false
            var asked: List<Uri> = emptyList()
        }
    }

    @Test
    fun aRefusedDeleteAsksTheUserAndEndsWhenAllowed() {
        // Registered before the photos are saved, so they are stored in this provider.
        Robolectric.setupContentProvider(RefusingMediaProvider::class.java, MediaStore.AUTHORITY)
        RefusingMediaProvider.allowed = false
        takePhoto()
        takePhoto()
        val gallery = galleryWithSelection(2, 1)
        val chosen = gallery.getSelectedImages().single()
        gallery.menu(R.id.action_delete)
        ((ShadowDialog.getLatestDialog() as MessageDialog).binding as DialogFourMessageBinding).positiveButton.performClick()
        // The refused delete makes the gallery launch an intent sender request for the user's
        // consent.
        waitFor("the request to the user") { shadowOf(gallery).lastIntentSenderRequest != null }
        // Only the selected photo was asked about, and the grid still shows both photos.
        assertEquals(listOf(chosen.uri), RefusingMediaProvider.asked)
        assertEquals(2, gallery.photos().size)
        // The user allows it: the media store deletes the photo and the gallery is told
        RefusingMediaProvider.allowed = true
        // Acts out the user allowing: the store deletes the photo, then the gallery gets RESULT_OK
        // for its request code.
        context.contentResolver.delete(chosen.uri!!, null, null)
        shadowOf(gallery).callOnActivityResult(shadowOf(gallery).lastIntentSenderRequest.requestCode, android.app.Activity.RESULT_OK, null)
        // The gallery reloads without the photo, clears its selection and closes the wait dialog.
        waitFor("the grid without it") { gallery.photos().size == 1 }
        assertFalse(gallery.photos().any { it.id == chosen.id })
        assertTrue(gallery.viewModel.selectedImages.isEmpty())
        assertEquals(null, gallery.selectedImages)
        waitFor("the wait dialog gone") { !gallery.progressDialog.dialog.isShowing }
    }
}

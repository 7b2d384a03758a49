/*
 * Tests the image gallery activity under Robolectric, with MediaProviderStandIn registered as the
 * media content provider. setUp grants the media permissions, registers the provider, resets the
 * preference DataStore and saves a fixed custom location. The helpers create photos in two ways:
 * through StampImageSaver into the app's album, or through MediaStoreUtils.insertImage into
 * DCIM/Holiday. Other helpers open the activity with an extra_gallery_mode and reach the grid
 * fragment through the tabs fragment's child manager. Each test waits until the grid adapter holds
 * the expected item count, then checks ordering and headers, the album tab, selection, and refresh
 * after a new insert.
 */
package app.gallery

import com.map.timestampcamera.waitFor
import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.collect.PermissionResultHandler
import app.image.ExifOrientationRotator
import app.image.StampImageSaver
import app.settings.StampPreferences
import app.settings.MIGRATION_KEY
import app.settings.MediaStoreUtils
import com.map.timestampcamera.ApplicationClass
import com.map.timestampcamera.R
import com.map.timestampcamera.imagegallery.ImageGalleryActivity
import com.map.timestampcamera.pojo.Image
import com.map.timestampcamera.pojo.ImageGridHeader
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.SaveImageStatus
import host.MediaProviderStandIn
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The gallery's jobs, on photos saved into the media store stand-in by the camera's saver. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class GalleryTest {
    /**
     * The application context, used for the content resolver, the DataStore and the activity
     * intents.
     */
    private val context = ApplicationClass.get()

    @Before
    fun setUp() = runBlocking {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION)
        // Content-resolver calls on MediaStore.AUTHORITY go to MediaProviderStandIn from here on.
        // This covers both the saver's inserts and the gallery's queries.
        Robolectric.setupContentProvider(MediaProviderStandIn::class.java, MediaStore.AUTHORITY)
        // Clearing the store first gives every test the same preferences; only MIGRATION_KEY and
        // appLanguageSelectedShown are set back to true.
        PermissionResultHandler.getDataStore(context).edit { it.clear(); it[MIGRATION_KEY] = true; it[app.settings.PrefKeys.appLanguageSelectedShown] = true }
        // Photos are taken at the Eiffel tower; the camera writes the place into their EXIF.
        StampPreferences().saveLocationText(LocationText().apply {
            // These coordinates are what selectionWithLocationAndToolbar expects back on a
            // selected image, within 1e-5.
            latitude = 48.8583701
            longitude = 2.2944813
            isUseCurrentLocation = false
            customText = "Champ de Mars"
        })
    }

    /** A photo as the camera saves it: the captured JPEG through the stamp saver into the app's album. */
    private fun takePhoto() = runBlocking {
        // A uniform 640x480 bitmap, JPEG-encoded at quality 90, serves as the camera's capture
        // bytes.
        val photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0, 80, 0)) }
        val jpeg = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // No stamps are passed, so the saver gets an empty stamp list.
        val saver = StampImageSaver(emptyList())
        // Once the rotator runs, the status cast below throws ClassCastException if the save did
        // not succeed, and uri!! throws if no uri was set; either way the calling test fails.
        ExifOrientationRotator(saver, jpeg, false)()
        (saver.status as SaveImageStatus.Success).uri!!
    }

    /** A photo of another album ("Holiday"), written through the saver's media-store insert. */
    private fun photoInOtherAlbum() {
        // Returns the new row's uri, which is written to next. The image's bucketName is later
        // expected to be "Holiday" and its displayName "beach.jpg". The call passes an empty
        // string as its first argument.
        val uri = MediaStoreUtils.insertImage(context, "", "DCIM/Holiday", null, "beach.jpg")!!
        context.contentResolver.openOutputStream(uri)!!.use {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
    }

    /**
     * setup() takes the activity through create, start and resume. The tests pass mode 1 (opened
     * from the camera thumbnail) and mode 2 (plain gallery).
     */
    private fun open(mode: Int): ActivityController<ImageGalleryActivity> =
        Robolectric.buildActivity(ImageGalleryActivity::class.java,
            Intent(context, ImageGalleryActivity::class.java).putExtra("extra_gallery_mode", mode)).setup()

    /** Runs the main looper until [done], while the gallery loads on its IO threads. */

    private fun ImageGalleryActivity.tabs() =
        supportFragmentManager.findFragmentById(R.id.fragment_container) as GalleryTabsFragment

    /**
     * FragmentStateAdapter tags each page fragment "f" plus its item id, which by default is the
     * position: "f0" is the first tab and "f1" the second.
     */
    private fun GalleryTabsFragment.grid() = childFragmentManager.findFragmentByTag("f0") as ImageGridFragment

    /**
     * Gives an empty list while the adapter or its items are still null, so waitFor predicates can
     * run before loading finishes without throwing.
     */
    private fun ImageGridFragment.items() = (adapter?.items as List<*>?).orEmpty()

    private fun ImageGalleryActivity.title() = binding!!.toolbar.title.toString()

    /**
     * 1000 is passed as a raw MeasureSpec, whose mode bits are zero (UNSPECIFIED). The layout at
     * 1000x1000 makes the RecyclerView bind holders so they can be found by position. The cast
     * fails for a header or unbound position, so callers pass image positions only.
     */
    private fun RecyclerView.cellAt(position: Int): ImageViewHolder {
        measure(1000, 1000)
        layout(0, 0, 1000, 1000)
        return findViewHolderForAdapterPosition(position) as ImageViewHolder
    }

    @Test
    fun photosByDayAndAlbums() {
        // Taken a second apart, as the media store dates them in seconds
        val first = takePhoto()
        // 1100 ms rather than 1000 keeps two inserts from landing in the same second, so the
        // newest-first order is fixed.
        Thread.sleep(1100)
        photoInOtherAlbum()
        Thread.sleep(1100)
        val last = takePhoto()
        val gallery = open(1).get()
        val grid = gallery.tabs().grid()
        // Four items means one day header plus the three photos.
        waitFor("the grid") { grid.items().size == 4 }

        // One day header (today), then the photos newest first
        val items = grid.items()
        // Both sides are formatted with the same pattern, so the check compares calendar days, not
        // exact times.
        val today = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault()).format(Date())
        assertEquals(today, SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault())
            .format(Date((items[0] as ImageGridHeader).dateMillis)))
        // photoInOtherAlbum returns no id, so its image is mapped to -1 by bucket name. drop(1)
        // skips the header. Expected order: last id, -1, first id.
        assertEquals(listOf(ContentUris.parseId(last), -1L, ContentUris.parseId(first)),
            items.drop(1).map { (it as Image).let { image -> if (image.bucketName == "Holiday") -1L else image.id } })
        val recycler = grid.view!!.findViewById<RecyclerView>(R.id.recyclerview_main)
        recycler.measure(1000, 1000)
        recycler.layout(0, 0, 1000, 1000)
        // The header at position 0 is bound as a TextView showing the same date text.
        assertEquals(today, (recycler.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        assertEquals("Images", gallery.title())

        // The albums tab lists both albums by name; a tap opens one with its photo only
        val pager = gallery.tabs().view!!.findViewById<ViewPager2>(R.id.images_pager)
        // Selecting page 1 and idling the looper makes the pager create the "f1" albums fragment.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val albums = gallery.tabs().childFragmentManager.findFragmentByTag("f1") as AlbumGridFragment
        // Two pending entries: the app's album and Holiday.
        waitFor("the albums") { (albums.adapter?.pending as List<*>?).orEmpty().size == 2 }
        val albumList = albums.view!!.findViewById<RecyclerView>(R.id.recyclerview_main)
        albumList.measure(1000, 1000)
        albumList.layout(0, 0, 1000, 1000)
        // Both positions are checked, so album order does not matter. single() fails unless
        // exactly one holder reads "Holiday".
        val holiday = (0 until 2).map { albumList.findViewHolderForAdapterPosition(it) as BucketViewHolder }
            .single { (it.binding.name as TextView).text == "Holiday" }
        holiday.itemView.performClick()
        // The grid is fetched again through tabs() on each poll. Two items means the header plus
        // beach.jpg.
        waitFor("the album") { gallery.tabs().bucket != null && gallery.tabs().grid().items().size == 2 }
        assertEquals("beach.jpg", (gallery.tabs().grid().items()[1] as Image).displayName)
        assertEquals("Holiday", gallery.title())
    }

    @Test
    fun selectionWithLocationAndToolbar() {
        takePhoto()
        takePhoto()
        // From the camera's thumbnail (mode 1) a tap selects
        val gallery = open(1).get()
        var grid = gallery.tabs().grid()
        // Three items means the header plus the two photos, so position 1 is the newest photo.
        waitFor("the grid") { grid.items().size == 3 }
        val recycler = grid.view!!.findViewById<RecyclerView>(R.id.recyclerview_main)
        val cell = recycler.cellAt(1)
        cell.binding.thumbnail.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one image is selected.
        val selected = gallery.viewModel.selectedImages.single() as Image
        assertTrue(selected.isSelected)
        assertEquals(48.8583701, selected.latitude, 1e-5)
        assertEquals(2.2944813, selected.longitude, 1e-5)
        assertEquals("1 selected", gallery.title())
        // The cell is looked up again after the click, because the holder at position 1 may have
        // been rebound.
        assertTrue(recycler.cellAt(1).binding.checkbox.isSelected)
        // A second tap unselects
        recycler.cellAt(1).binding.thumbnail.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(gallery.viewModel.selectedImages.isEmpty())
        assertEquals("Images", gallery.title())

        // In the plain gallery (mode 2) a long press starts the selection
        val browse = open(2).get()
        grid = browse.tabs().grid()
        waitFor("the grid") { grid.items().size == 3 }
        val cells = grid.view!!.findViewById<RecyclerView>(R.id.recyclerview_main)
        // 8 is View.GONE: before any selection the checkbox is hidden in this mode.
        assertEquals(8, cells.cellAt(2).binding.checkbox.visibility)
        cells.cellAt(2).binding.thumbnail.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, browse.viewModel.selectedImages.size)
        assertEquals("1 selected", browse.title())
        // 0 is View.VISIBLE: after the long press on position 2, the checkbox of the other photo
        // cell shows too.
        assertEquals(0, cells.cellAt(1).binding.checkbox.visibility)
    }

    @Test
    fun refreshesWhenTheMediaStoreChanges() {
        takePhoto()
        val gallery = open(1).get()
        val grid = gallery.tabs().grid()
        // Two items means the header plus the single photo.
        waitFor("the grid") { grid.items().size == 2 }
        // A photo taken while the gallery is open shows up without reopening it
        val taken = takePhoto()
        // The insert happens after the activity is open and nothing reopens it, so reaching three
        // items requires the gallery to pick up the provider change.
        waitFor("the new photo") { grid.items().size == 3 }
        assertTrue(grid.items().any { it is Image && it.id == ContentUris.parseId(taken) })
    }
}

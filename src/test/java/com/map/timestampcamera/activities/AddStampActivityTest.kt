/*
 * Exercises the screen that stamps a photo already on the device, end to end under Robolectric
 * with native graphics. Each test saves a plain green JPEG through the app's own rotator and
 * saver. It then opens the gallery to get that photo back as an Image and opens AddStampActivity
 * with it as an extra. setUp grants media permissions, registers a content provider for the
 * MediaStore authority and resets the settings store to a fixed date format. Tests check views,
 * the view model, the dialogs Robolectric records and the pixels of saved copies, polling with
 * waitFor while loads and saves finish.
 */
package com.map.timestampcamera.activities

import com.map.timestampcamera.waitFor
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.provider.MediaStore
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.gallery.GalleryTabsFragment
import app.gallery.ImageGridFragment
import app.image.ExifOrientationRotator
import app.image.StampImageSaver
import app.settings.ExtraPrefKeys
import app.settings.PrefKeys
import app.settings.StampPreferences
import app.settings.MIGRATION_KEY
import app.stamps.StampTextDialog
import app.ui.DontShowAgainDialogBinding
import com.map.timestampcamera.ApplicationClass
import com.map.timestampcamera.R
import com.map.timestampcamera.imagegallery.ImageGalleryActivity
import com.map.timestampcamera.pojo.Image
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.SaveImageStatus
import com.map.timestampcamera.pojo.Stamp
import host.MediaProviderStandIn
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Stamping a photo taken earlier: opened with the gallery's intent, edited, saved as a new photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class AddStampActivityTest {
    private val context = ApplicationClass.get()
    /**
     * The photo's only colour. A pixel counts as stamp when its red, green and blue distances from
     * this colour sum to more than 90.
     */
    private val green = Color.rgb(0, 80, 0)

    @Before
    fun setUp() = runBlocking {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION)
        Robolectric.setupContentProvider(MediaProviderStandIn::class.java, MediaStore.AUTHORITY)
        // Clearing first drops whatever an earlier write left. The fixed format is the same
        // pattern the date asserts build with SimpleDateFormat, so both sides format alike.
        PermissionResultHandler.getDataStore(context).edit { it.clear(); it[MIGRATION_KEY] = true; it[ExtraPrefKeys.TIME_FORMAT] = "dd/MM/yyyy HH:mm" }
        // The camera writes the place of the photo into its EXIF.
        StampPreferences().saveLocationText(LocationText().apply {
            // These coordinates come back as the photo's EXIF place; opensAPhotoAndDrawsItsStamps
            // reads the latitude back within 1e-5.
            latitude = 48.8583701
            longitude = 2.2944813
            isUseCurrentLocation = false
        })
    }

    /** A photo as the camera saves it, then taken from the gallery's grid as the gallery sends it. */
    private fun photoFromTheGallery(): Image {
        // The JPEG goes through the same rotator and saver the camera path uses, so it lands in
        // MediaStore with the EXIF the gallery later reads.
        runBlocking {
            // 640 by 480 pixels: later pixel checks rely on these sizes, e.g. rows 400 until 480
            // are the bottom sixth of the copy.
            val photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(green) }
            val jpeg = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
            val saver = StampImageSaver(emptyList())
            ExifOrientationRotator(saver, jpeg, false)()
            // Without a successful save the gallery would never list a photo and the wait below
            // would time out.
            assertTrue(saver.status is SaveImageStatus.Success)
        }
        val gallery = Robolectric.buildActivity(ImageGalleryActivity::class.java,
            Intent(context, ImageGalleryActivity::class.java).putExtra("extra_gallery_mode", 2)).setup().get()
        val tabs = gallery.supportFragmentManager.findFragmentById(R.id.fragment_container) as GalleryTabsFragment
        // A lambda, so each poll looks up whichever fragment the tag f0 names at that moment
        // rather than one captured early.
        val grid = { tabs.childFragmentManager.findFragmentByTag("f0") as ImageGridFragment }
        // The adapter's items may hold entries other than images; a null adapter or list counts as
        // empty, and the wait ends at the first Image.
        waitFor("the gallery") { (grid().adapter?.items as List<*>?).orEmpty().any { it is Image } }
        // Selected in the gallery, the photo carries its EXIF location.
        val image = (grid().adapter!!.items as List<*>).first { it is Image } as Image
        gallery.viewModel.addImageWithLocation(image)
        return image
    }

    /** The screen open() opened, to send it to the background and back. */
    private lateinit var screen: ActivityController<AddStampActivity>

    /**
     * Keeps the controller in screen for the lifecycle test, then waits for all three loads. These
     * are the view model's dimension, at least one stamp view and the decoded bitmap. Tests read
     * dimension and stamps right after this returns.
     */
    private fun open(image: Image): AddStampActivity {
        screen = Robolectric.buildActivity(AddStampActivity::class.java,
            Intent(context, AddStampActivity::class.java).putExtra("extra_image_data", image)).setup()
        val activity = screen.get()
        waitFor("the photo and its stamps") {
            activity.viewModel.dimension != null && activity.binding.stampLayout.items.isNotEmpty() && activity.image?.bitmap != null
        }
        return activity
    }


    /**
     * Throws NoSuchElementException when no stamp has the type, and the cast fails if the match is
     * not a Stamp. The tests use type 1 for the date stamp and type 5 for the coordinates stamp.
     */
    private fun AddStampActivity.stamp(type: Int) = viewModel.stamps.value!!.first { it.type == type } as Stamp

    /**
     * Rows in the external images table: 1 after photoFromTheGallery, 2 once a stamped copy is
     * saved.
     */
    private fun photoRows() = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), null, null, null)!!.use { it.count }

    @Test
    fun opensAPhotoAndDrawsItsStamps() {
        val image = photoFromTheGallery()
        val activity = open(image)
        assertNotNull(activity.binding.imageView.drawable)
        // 8 is View.GONE, so the progress bar must be hidden once loading ends.
        assertEquals(8, activity.binding.progressBar.visibility)
        // The date stamp shows the photo's own date, in the stamp's format.
        assertEquals(SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Date(image.date)), activity.binding.stampLayout.getTimeStampText())
        // The photo's EXIF location stands for the location fix.
        assertEquals(48.8583701, activity.currentUserLocation!!.latitude, 1e-5)
        // No location provider is set up in this test, so this flag can only come from the photo's
        // EXIF place.
        assertTrue(activity.locationReceived)
        // Under the photo: the folder the stamped copy goes to.
        waitFor("the line under the photo") { activity.binding.stampDateIndicator.text.isNotEmpty() }
        // The expected text fills format_display with the app's own photo directory, so the
        // resource string drives both sides.
        assertEquals(context.getString(R.string.format_display, app.settings.MediaStoreUtils.getPhotoDirectory()), activity.binding.stampDateIndicator.text.toString())
    }

    @Test
    fun editsDateAndTimeSignatureAndLocation() {
        val activity = open(photoFromTheGallery())
        // Date, then time.
        activity.binding.btnDateTime.performClick()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so 4 is May; Calendar.set below uses the same zero-based
        // month, so both sides agree.
        datePicker.updateDate(2021, 4, 9)
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs what the confirm queued on the main looper before the time picker is read as
        // the latest dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(14, 30)
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picked = Calendar.getInstance().apply { set(2021, 4, 9, 14, 30, 0) }.timeInMillis
        // Polled until the date stamp's text equals the picked moment in the fixed pattern; then
        // the drawn layer must show the same text.
        waitFor("the new date") { activity.stamp(1).text == SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Date(picked)) }
        assertEquals(activity.stamp(1).text, activity.binding.stampLayout.getTimeStampText())
        // The signature text.
        activity.binding.btnSignature.performClick()
        // The binding is cast to its generated class to reach the text field and OK view. The same
        // dialog class serves the signature and the location edits below.
        var input = (ShadowDialog.getLatestDialog() as StampTextDialog).binding as app.stamps.StampTextDialogBinding
        input.evStampText.setText("Studio North")
        input.tvOK.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Studio North", activity.binding.stampLayout.getSignatureStampText())
        // The location text.
        activity.binding.btnLocation.performClick()
        input = (ShadowDialog.getLatestDialog() as StampTextDialog).binding as app.stamps.StampTextDialogBinding
        input.evStampText.setText("Champ de Mars, Paris")
        input.tvOK.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Champ de Mars, Paris", activity.binding.stampLayout.getLocationStampText())
    }

    @Test
    fun savesAStampedCopyAfterTheStorageDialog() {
        val image = photoFromTheGallery()
        // Back without saving adds no photo.
        val left = open(image)
        // Back finishes the screen; the count stays at 1, the original from photoFromTheGallery.
        left.binding.btnBack.performClick()
        assertTrue(left.isFinishing)
        assertEquals(1, photoRows())

        // A second screen on the same Image; this one goes through the save flow.
        val activity = open(image)
        activity.binding.btnSave.performClick()
        // The storage dialog first; its box is ticked and OK asks for the permission.
        waitFor("the storage dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Ticking the box before OK is what should leave DONT_SHOW_AGAIN true in the store,
        // checked below.
        dialog.findViewById<android.widget.CheckBox>(R.id.cbDontShowAgain).isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric only records the request; nothing is granted until the test grants it.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(AddStampActivity.REQUEST_STORAGE_PERMISSIONS_CODE, asked.requestCode)
        // The store is written asynchronously, so its first emission is read again on every poll
        // until the flag appears.
        waitFor("the box stored") { runBlocking { PermissionResultHandler.getDataStore(context).data.first()[ExtraPrefKeys.DONT_SHOW_AGAIN] } == true }
        // Granted: the stamped copy is saved as a new photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        // Robolectric does not answer a permission request, so the test delivers the result
        // itself. An IntArray of zeros means each permission is granted, since PERMISSION_GRANTED
        // is 0.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // saveStatus stays null until the save ends; any status other than Success makes the cast
        // below throw.
        waitFor("the saved photo") { activity.viewModel.saveStatus.value != null }
        val saved = activity.viewModel.saveStatus.value as SaveImageStatus.Success
        assertEquals(2, photoRows())
        val stamped = context.contentResolver.openInputStream(saved.uri!!)!!.use { BitmapFactory.decodeStream(it) }
        val original = context.contentResolver.openInputStream(image.uri)!!.use { BitmapFactory.decodeStream(it) }
        // The date stamp is drawn over the bottom band of the copy (bottom right, its default place); the photo above it, and the original, stay plain green.
        fun stampPixels(bitmap: Bitmap, rows: IntRange) = rows.step(2).sumOf { y ->
            (0 until bitmap.width step 2).count { x -> bitmap.getPixel(x, y).let { Math.abs(Color.red(it) - Color.red(green)) + Math.abs(Color.green(it) - Color.green(green)) + Math.abs(Color.blue(it) - Color.blue(green)) > 90 } }
        }
        // stampPixels samples every second row and column, so rows 400 until 480 of a 640-wide
        // copy give at most 40 × 320 = 12800 samples, of which over 50 must differ from green.
        assertEquals(640, stamped.width)
        assertTrue("stamp pixels: ${stampPixels(stamped, 400 until 480)}", stampPixels(stamped, 400 until 480) > 50)
        // The top half must hold no stamp pixels and the original none at all, which also shows
        // JPEG noise at quality 95 stays under the threshold of 90.
        assertEquals(0, stampPixels(stamped, 0 until 240))
        assertEquals(0, stampPixels(original, 0 until 480))
        // The "stamp added" dialog; OK stores its box and goes back with RESULT_OK.
        waitFor("the saved dialog") { ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog()?.isShowing == true }
        val done = ShadowDialog.getLatestDialog()
        done.findViewById<android.widget.CheckBox>(R.id.cbDontShowAgain).isChecked = true
        // tvDialogOk is a view inside this dialog's own layout, not an AlertDialog button.
        done.findViewById<android.view.View>(R.id.tvDialogOk).performClick()
        waitFor("back") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // This box stores false under showStampAddedOnDocumentAlert, the opposite sense to
        // DONT_SHOW_AGAIN; the wait covers the asynchronous write.
        waitFor("the saved dialog's box") { runBlocking { PermissionResultHandler.getDataStore(context).data.first()[PrefKeys.showStampAddedOnDocumentAlert] } == false }
        assertFalse(done.isShowing)
    }

    /** Where a view of the stamp layer sits in it, in pixels. */
    private fun View.placeIn(layout: View): PointF {
        // Starts from the view's x and y, which include any translation, and adds each ancestor's
        // until the layout. A view outside the layout reaches a parent that is not a View, and the
        // cast throws.
        val place = PointF(x, y)
        var parent = parent as View
        while (parent !== layout) {
            place.offset(parent.x, parent.y)
            parent = parent.parent as View
        }
        return place
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly. A branch without a
     * match throws inside runCatching and yields null. firstNotNullOf throws
     * NoSuchElementException when no child matches at all.
     */
    private fun ViewGroup.textView(text: String): TextView = (0 until childCount).map { getChildAt(it) }.firstNotNullOf {
        if (it is TextView && it.text.toString() == text) it else (it as? ViewGroup)?.let { group -> runCatching { group.textView(text) }.getOrNull() }
    }

    @Test
    fun dragsAStampAndTheSavedCopyShowsItMoved() {
        // With this grant on top of setUp's, the save below ends with no storage dialog handled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val activity = open(photoFromTheGallery())
        val layout = activity.binding.stampLayout
        val dimension = activity.viewModel.dimension!!
        val dateStamp = layout.textView(layout.getTimeStampText())
        // The date stamp is dragged near the left edge, to the lower part of the photo.
        val start = dateStamp.placeIn(layout)
        // 20 px in from the photo's left edge and 70% down its height, in the layout's pixels from
        // the dimension's corner.
        val target = PointF(dimension.left + 20, dimension.top + dimension.height * 0.7f)
        fun touch(action: Int, x: Float, y: Float) =
            dateStamp.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
        // Event coordinates are relative to the stamp view: starting at (100, 100) and moving by
        // target minus start shifts its top-left by exactly that offset if it follows the finger
        // one to one.
        touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(MotionEvent.ACTION_MOVE, 100 + target.x - start.x, 100 + target.y - start.y)
        touch(MotionEvent.ACTION_UP, 100 + target.x - start.x, 100 + target.y - start.y)
        shadowOf(Looper.getMainLooper()).idle()
        // The stamp keeps its place, in dp from the photo's corner, and is drawn there.
        val density = context.resources.displayMetrics.density
        // The stored y is in dp from the photo's top. At xhdpi the density is 2, so a photo drawn
        // 500 px tall puts the target 350 px below its top and 175 is expected.
        assertEquals(((target.y - dimension.top) / density).toInt(), activity.stamp(1).y)
        // A 2 px tolerance allows for the rounding through whole dp.
        assertEquals(target.y, layout.textView(layout.getTimeStampText()).placeIn(layout).y, 2f)

        activity.binding.btnSave.performClick()
        waitFor("the saved photo") { activity.viewModel.saveStatus.value != null }
        val saved = activity.viewModel.saveStatus.value as SaveImageStatus.Success
        val stamped = context.contentResolver.openInputStream(saved.uri!!)!!.use { BitmapFactory.decodeStream(it) }
        fun stampPixels(rows: IntRange) = rows.step(2).sumOf { y ->
            (0 until stamped.width step 2).count { x -> stamped.getPixel(x, y).let { Math.abs(Color.red(it) - Color.red(green)) + Math.abs(Color.green(it) - Color.green(green)) + Math.abs(Color.blue(it) - Color.blue(green)) > 90 } }
        }
        // The top band, where the date stamp was, is plain; the stamp is in the lower part.
        assertEquals(0, stampPixels(0 until 80))
        // In the 480-row copy the 70% target is near row 336, inside rows 280 until 480, while
        // rows 0 until 80 must stay plain.
        assertTrue("stamp pixels: ${stampPixels(280 until 480)}", stampPixels(280 until 480) > 50)
    }

    /**
     * Where a stamp from [left] to [right] and [top] to [bottom] stands in an area [width] by [height]
     * wide: for each side 0 at its start, 1 in its middle (gaps within a tenth), 2 at its end.
     */
    private fun placeOf(left: Float, top: Float, right: Float, bottom: Float, width: Float, height: Float): Point {
        // A side is 1 when the start and end gaps differ by less than a tenth of the size.
        // Otherwise it is 0 when the start gap is the smaller and 2 when the end gap is. For
        // example, a stamp from 500 to 630 in a width of 640 leaves gaps of 500 and 10; they
        // differ by 490, well over 64, so the side is 2.
        fun side(gap: Float, endGap: Float, size: Float) = if (Math.abs(gap - endGap) < size / 10) 1 else if (gap < endGap) 0 else 2
        return Point(side(left, width - right, width), side(top, height - bottom, height))
    }

    /** Where the pixels that are not the photo's green stand in it (placeOf). */
    private fun stampPlace(bitmap: Bitmap): Point {
        val xs = ArrayList<Int>()
        val ys = ArrayList<Int>()
        for (y in 0 until bitmap.height step 2) for (x in 0 until bitmap.width step 2) bitmap.getPixel(x, y).let {
            if (Math.abs(Color.red(it) - Color.red(green)) + Math.abs(Color.green(it) - Color.green(green)) + Math.abs(Color.blue(it) - Color.blue(green)) > 90) { xs.add(x); ys.add(y) }
        }
        // The box spans every sample that differs from green; a copy with no such pixel makes
        // min() throw on the empty list.
        return placeOf(xs.min().toFloat(), ys.min().toFloat(), xs.max().toFloat(), ys.max().toFloat(), bitmap.width.toFloat(), bitmap.height.toFloat())
    }

    @Test
    fun withNothingStoredTheDateStampHasTheDefaultFormatAndStandsAtItsPositionOverThePhotoAndInTheCopy() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        // With TIME_FORMAT gone the screen must fall back to StampPreferences.DEFAULT_TIME_FORMAT,
        // which the assert below formats with.
        runBlocking { PermissionResultHandler.getDataStore(context).edit { it.remove(ExtraPrefKeys.TIME_FORMAT) } }
        val image = photoFromTheGallery()
        // Bottom right, top left, centre.
        for ((position, expected) in listOf(0 to Point(2, 2), 5 to Point(0, 0), 6 to Point(1, 1))) {
            runBlocking { PermissionResultHandler.getDataStore(context).edit { it[ExtraPrefKeys.TIME_STAMP_POSITION] = position } }
            val activity = open(image)
            val layout = activity.binding.stampLayout
            assertEquals(SimpleDateFormat(StampPreferences.DEFAULT_TIME_FORMAT, Locale.getDefault()).format(Date(image.date)), layout.getTimeStampText())
            // Over the photo, at its place there.
            val dimension = activity.viewModel.dimension!!
            // Until layout runs the text view may be missing or zero wide, so a lookup that throws
            // counts as not ready.
            waitFor("the date stamp laid out") { runCatching { layout.textView(layout.getTimeStampText()).width > 0 }.getOrDefault(false) }
            val dateStamp = layout.textView(layout.getTimeStampText())
            val place = dateStamp.placeIn(layout)
            // The stamp must lie inside the photo's drawn rectangle, allowing one pixel of
            // rounding at the right and bottom.
            assertTrue("$place in $dimension", place.x >= dimension.left && place.y >= dimension.top &&
                place.x + dateStamp.width <= dimension.left + dimension.width + 1 && place.y + dateStamp.height <= dimension.top + dimension.height + 1)
            assertEquals(expected, placeOf(place.x - dimension.left, place.y - dimension.top, place.x + dateStamp.width - dimension.left, place.y + dateStamp.height - dimension.top, dimension.width, dimension.height))
            // The saved copy has it in the same place.
            activity.binding.btnSave.performClick()
            waitFor("the saved photo") { activity.viewModel.saveStatus.value != null }
            val saved = activity.viewModel.saveStatus.value as SaveImageStatus.Success
            // Each pass saves a copy of its own, whose stamp pixels must fall where the on-screen
            // stamp stood.
            assertEquals(expected, stampPlace(context.contentResolver.openInputStream(saved.uri!!)!!.use { BitmapFactory.decodeStream(it) }))
        }
    }

    @Test
    fun theStorageDialogsBoxIsRemembered() {
        val image = photoFromTheGallery()
        val first = open(image)
        first.binding.btnSave.performClick()
        waitFor("the storage dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<android.widget.CheckBox>(R.id.cbDontShowAgain).isChecked = true
        // OK here leads to a permission request that this test never grants.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the box stored") { runBlocking { PermissionResultHandler.getDataStore(context).data.first()[ExtraPrefKeys.DONT_SHOW_AGAIN] } == true }
        // The permission is not given; the next photo's "done" asks for it at once, with no dialog.
        val second = open(image)
        second.binding.btnSave.performClick()
        waitFor("the permission asked") { shadowOf(second).lastRequestedPermission != null }
        assertEquals(AddStampActivity.REQUEST_STORAGE_PERMISSIONS_CODE, shadowOf(second).lastRequestedPermission.requestCode)
        // The latest dialog is still the first screen's storage dialog, now dismissed, so no new
        // one was shown.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aPhotoWithoutItsOwnPlaceTakesALocationFix() {
        // Zeroing both coordinates leaves the Image with no place of its own.
        val image = photoFromTheGallery().apply { latitude = 0.0; longitude = 0.0 }
        // The location stamps are on, with the coordinates; the phone is at the Statue of Liberty.
        runBlocking {
            PermissionResultHandler.getDataStore(context).edit { it[ExtraPrefKeys.SWITCH_LOCATION_STAMP] = true; it[ExtraPrefKeys.GEO_COORDINATE_STAMP_ENABLED] = true }
            StampPreferences().saveLocationText(LocationText().apply { format = 1 })
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.6892494; longitude = -74.0445004; time = System.currentTimeMillis()
        })
        val activity = open(image)
        // Only the first decimals are matched, so the stamp's own number format does not matter.
        waitFor("the fix on the coordinates stamp") { activity.stamp(5).text.contains("40.68") }
        assertTrue(activity.locationRequested)
        assertTrue(activity.locationReceived)
        // The live fix reaches the stamp while currentUserLocation stays null, unlike the EXIF
        // case where it held the photo's place.
        assertEquals(null, activity.currentUserLocation)
        // Sent to the background and brought back twice, the screen still follows the phone.
        repeat(2) { screen.pause().stop().restart().resume() }
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8583701; longitude = 2.2944813; time = System.currentTimeMillis()
        })
        waitFor("the new fix on the coordinates stamp") { activity.stamp(5).text.contains("48.85") }
    }
}

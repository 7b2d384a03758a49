/*
 * Drives MainActivity under Robolectric and checks three groups of behaviour. Capture saves a
 * stamped photo and, when asked, an unstamped copy. Live stamps follow the clock, location,
 * compass and stored settings. The consent form, the back dialog and the two navigation buttons
 * behave as expected. setUp grants permissions, installs the camera device, registers the media
 * provider and feeds a GPS fix and two sensors. Most tests write the settings they read before
 * building the activity, and change them later only before a pause and resume. Saved photos are
 * read back through photos(), while placeOf, placeIn and stampPlace reduce a rectangle to one cell
 * of a 3 by 3 grid so preview and photo can be compared.
 */
package com.map.timestampcamera.activities

import com.map.timestampcamera.editStore
import com.map.timestampcamera.waitFor
import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.graphics.Rect
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.exifinterface.media.ExifInterface
import app.ads.ConsentManager
import app.collect.PermissionResultHandler
import app.measurement.DialogMessageBinding
import app.stamps.MessageDialog
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import app.settings.ExtraPrefKeys
import app.settings.PrefKeys
import app.settings.StampPreferences
import app.settings.MediaStoreUtils
import app.settings.MIGRATION_KEY
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.imagegallery.ImageGalleryActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The camera screen's jobs, run from MainActivity on the stand-in camera, media provider and location. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Granted on the application before any activity is built, so each test starts with these
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Installed before any activity is built; tests then wait for cameraView.isOpened before
        // pressing capture.
        device.CameraDevice.install()
        // Every MediaStore insert and query made through app.contentResolver, including photos(),
        // reaches the provider class registered here under MediaStore.AUTHORITY.
        Robolectric.setupContentProvider(host.MediaProviderStandIn::class.java, MediaStore.AUTHORITY)
        // The phone is at 48.8583701, 2.2944813, and has an accelerometer and a magnetometer.
        val locationManager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // These coordinates are what takesAStampedPhotoAndAnUnstampedCopy later expects, as "48"
        // in the coordinates stamp and in the photo's EXIF within 0.001 degree.
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8583701; longitude = 2.2944813; time = System.currentTimeMillis()
        })
        // Both sensors are added so getDefaultSensor finds them when
        // liveStampsFollowClockLocationAndCompass builds its events.
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
    }

    /** The camera's worker thread outlives a test; a camera left opening must not hold up the next one. */
    @After
    fun tearDown() = WorkerHandler.destroyAll()

    /**
     * Sets every setting the camera screen's tests read, so no test depends on what an earlier one
     * left in the store: the given switches on, the others off (the location stamps show only with
     * SWITCH_LOCATION_STAMP, the coordinates with GEO_COORDINATE_STAMP_ENABLED), and the coordinates stamp in decimal
     * degrees (LocationText.format 0 would leave its text empty).
     */
    private fun settings(vararg on: Preferences.Key<Boolean>) = runBlocking {
        PermissionResultHandler.getDataStore(app).edit { prefs ->
            listOf(ExtraPrefKeys.SWITCH_LOCATION_STAMP, ExtraPrefKeys.GEO_COORDINATE_STAMP_ENABLED, ExtraPrefKeys.COMPASS_STAMP_ENABLED,
                PrefKeys.shouldSavePhotoWithoutStamp, ExtraPrefKeys.SWITCH_SIGNATURE_STAMP, ExtraPrefKeys.SWITCH_SIGNATURE_LOGO).forEach { prefs[it] = it in on }
            // Removed rather than set, so the date stamp takes whatever position applies when none
            // is stored; the position test sets it explicitly.
            prefs.remove(ExtraPrefKeys.TIME_STAMP_POSITION)
        }
        // Written after the DataStore edit has finished, so both are in place before the test
        // builds the activity.
        StampPreferences(app).saveLocationText(LocationText().apply { format = 1 })
    }


    /** The saved photos, oldest first: their folder (relative_path) and their bytes. */
    private fun photos(): List<Pair<String, ByteArray>> =
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id", "relative_path"), null, null, "_id")!!.use {
            // Rows come back in _id order, so last() and takeLast(2) are the newest photos. The
            // list is built inside use, so the cursor is closed before any stream opens. A row
            // that cannot be opened maps to an empty array, which decodable reports as false, so
            // waits keep polling.
            generateSequence { if (it.moveToNext()) it.getString(1) to Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0).toString()) else null }.toList()
        }.map { (folder, uri) -> folder to (app.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)) }

    /**
     * True only when the whole array decodes to a bitmap; waits use it to tell a row whose bytes
     * are complete.
     */
    private fun decodable(bytes: ByteArray) = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) != null

    /** The views in this one, itself first. */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Where a stamp from [left] to [right] and [top] to [bottom] stands in an area [width] by [height]
     * wide: for each side 0 at its start, 1 in its middle (gaps within a tenth), 2 at its end.
     */
    private fun placeOf(left: Float, top: Float, right: Float, bottom: Float, width: Float, height: Float): Point {
        // Compares the gap before the stamp with the gap after it. With size 1000, a stamp from
        // 400 to 600 leaves gaps of 400 and 400, giving 1. A stamp from 40 to 200 leaves 40 and
        // 800, differing by more than 100 with the first smaller, giving 0. A stamp from 850 to
        // 980 leaves 850 and 20, giving 2.
        fun side(gap: Float, endGap: Float, size: Float) = if (Math.abs(gap - endGap) < size / 10) 1 else if (gap < endGap) 0 else 2
        // So Point(2, 2) is bottom right, Point(0, 0) top left and Point(1, 1) the centre,
        // matching the pairs in the date stamp test.
        return Point(side(left, width - right, width), side(top, height - bottom, height))
    }

    /** Where [view] stands in [layout] (placeOf). */
    private fun placeIn(view: View, layout: View): Point {
        // Starts from the view's x and y, which include any translation, and adds each ancestor's
        // until layout is reached. The view must lie inside layout, or the walk runs past it.
        var x = view.x
        var y = view.y
        var parent = view.parent as View
        while (parent !== layout) { x += parent.x; y += parent.y; parent = parent.parent as View }
        return placeOf(x, y, x + view.width, y + view.height, layout.width.toFloat(), layout.height.toFloat())
    }

    /** Where the pixels that differ clearly between [plain] and [drawn] stand in it (placeOf). */
    private fun stampPlace(plain: Bitmap, drawn: Bitmap): Point {
        // Every second pixel in both directions is sampled. Plain must be at least as large as
        // drawn, since nothing is scaled here.
        val xs = ArrayList<Int>()
        val ys = ArrayList<Int>()
        for (y in 0 until drawn.height step 2) for (x in 0 until drawn.width step 2) {
            val a = plain.getPixel(x, y); val b = drawn.getPixel(x, y)
            // A sample counts when its red, green and blue differences add up to more than 90.
            if (Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) > 90) { xs.add(x); ys.add(y) }
        }
        // The bounding box of all counted samples is classified. min() and max() throw when no
        // sample differed, so at least one must.
        return placeOf(xs.min().toFloat(), ys.min().toFloat(), xs.max().toFloat(), ys.max().toFloat(), drawn.width.toFloat(), drawn.height.toFloat())
    }

    @Test
    fun takesAStampedPhotoAndAnUnstampedCopy() {
        // Location, coordinates and the unstamped copy are on; compass, signature and logo are
        // off.
        settings(ExtraPrefKeys.SWITCH_LOCATION_STAMP, ExtraPrefKeys.GEO_COORDINATE_STAMP_ENABLED, PrefKeys.shouldSavePhotoWithoutStamp)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val stampView = activity.binding.stampView
        waitFor("the coordinates of the fed location on the preview") {
            // Looks for an item of type 5 whose text holds "48", the whole part of the latitude
            // fed in setUp.
            stampView.items.any { it.type == 5 && (it as com.map.timestampcamera.pojo.Stamp).text.contains("48") }
        }

        // Capture is pressed only after the camera reports itself opened.
        waitFor("the camera") { activity.binding.cameraView.isOpened }
        activity.binding.captureButton.performClick()
        // Both rows are there once their bytes are written.
        waitFor("the stamped photo and the copy") { photos().let { saved -> saved.size == 2 && saved.all { decodable(it.second) } } }
        // The thumbnail turns visible after saving, which the next reads rely on.
        waitFor("the thumbnail") { activity.binding.imageView.visibility == View.VISIBLE }

        // The copy is the picture as the camera took it, in the without-stamp folder (DCIM/Camera
        // when none is chosen); the stamped photo, in the app's DCIM folder, differs from it where
        // the stamps are drawn.
        val saved = photos().toMap()
        // toMap keys by relative_path, so the two rows must sit in different folders; getValue
        // throws when either folder has no row.
        val copy = saved.getValue(MediaStoreUtils.cameraDirectory)
        val stamped = saved.getValue(MediaStoreUtils.appDcimDirectory)
        val plain = BitmapFactory.decodeByteArray(copy, 0, copy.size)
        val drawn = BitmapFactory.decodeByteArray(stamped, 0, stamped.size)
        // Equal widths show the stamped photo keeps the captured size, which the pixel-by-pixel
        // comparison below needs.
        assertEquals(plain.width, drawn.width)
        var changed = 0
        // Every fourth pixel is sampled. The shifts pick red from bits 16 to 23, green from 8 to
        // 15 and blue from 0 to 7. A summed difference over 90 counts, and more than 50 counted
        // samples are required.
        for (y in 0 until drawn.height step 4) for (x in 0 until drawn.width step 4) {
            val a = plain.getPixel(x, y); val b = drawn.getPixel(x, y)
            if (Math.abs((a shr 16 and 255) - (b shr 16 and 255)) + Math.abs((a shr 8 and 255) - (b shr 8 and 255)) + Math.abs((a and 255) - (b and 255)) > 90) changed++
        }
        assertTrue("stamp pixels: $changed", changed > 50)

        val exif = ExifInterface(stamped.inputStream())
        // EXIF date-times begin with yyyy:MM:dd, so today's date in that pattern must prefix
        // DateTimeOriginal.
        val today = SimpleDateFormat("yyyy:MM:dd", Locale.US).format(Date())
        assertTrue(exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)!!.startsWith(today))
        val latLong = exif.latLong!!
        assertEquals(48.8583701, latLong[0], 0.001)
        assertEquals(2.2944813, latLong[1], 0.001)
    }

    @Test
    fun theDateStampStandsAtItsPositionOnThePreviewAndInThePhoto() {
        // Only the unstamped copy is switched on; the copy is the plain image that stampPlace
        // compares against.
        settings(PrefKeys.shouldSavePhotoWithoutStamp)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val stampView = activity.binding.stampView
        // Bottom right, top left, centre, each chosen in the settings before coming back.
        for ((position, expected) in listOf(0 to Point(2, 2), 5 to Point(0, 0), 6 to Point(1, 1))) {
            // Written to the store, then the pause and resume bring the screen back so it reads
            // the new position.
            editStore(app) { it[ExtraPrefKeys.TIME_STAMP_POSITION] = position }
            controller.pause().resume()
            // Waits until the date item of type 1 carries the new position before measuring
            // anything.
            waitFor("the date stamp at $position") { stampView.items.any { it.type == 1 && it.position == position } }
            // A lambda, so each call searches the current view tree again.
            val date = { stampView.all().first { it is TextView && it.text.toString() == stampView.getTimeStampText() } }
            // A width of 0 means not yet laid out, which would make placeIn meaningless.
            waitFor("it laid out") { date().width > 0 }
            assertEquals(expected, placeIn(date(), stampView))
            // Counted first, so the two rows of this round are the last two returned.
            val before = photos().size
            waitFor("the camera") { activity.binding.cameraView.isOpened }
            activity.binding.captureButton.performClick()
            waitFor("the photo and its copy") { photos().let { saved -> saved.size == before + 2 && saved.all { decodable(it.second) } } }
            val saved = photos().takeLast(2).toMap()
            val plain = saved.getValue(MediaStoreUtils.cameraDirectory).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            val drawn = saved.getValue(MediaStoreUtils.appDcimDirectory).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            // The date stamp must fall in the same grid cell in the saved photo as on the preview.
            assertEquals(expected, stampPlace(plain, drawn))
        }
    }

    @Test
    fun liveStampsFollowClockLocationAndCompass() {
        // Location, coordinates and compass are on; the logo is switched on separately just below.
        settings(ExtraPrefKeys.SWITCH_LOCATION_STAMP, ExtraPrefKeys.GEO_COORDINATE_STAMP_ENABLED, ExtraPrefKeys.COMPASS_STAMP_ENABLED)
        // The logo, an 822 px wide picture, at its chosen size of 120 x 120 dp.
        val logo = ByteArrayOutputStream().also { Bitmap.createBitmap(822, 822, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        runBlocking {
            PermissionResultHandler.getDataStore(app).edit {
                // The PNG is stored as Base64 text, and its size as a "widthxheight" string.
                it[ExtraPrefKeys.SWITCH_SIGNATURE_LOGO] = true; it[ExtraPrefKeys.LOGO_SIZE] = "120x120"; it[ExtraPrefKeys.CHANGE_LOGO] = Base64.encodeToString(logo.toByteArray(), Base64.DEFAULT)
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val stampView = activity.binding.stampView
        waitFor("the logo") { stampView.all().any { it is ImageView && it.width > 0 } }
        val shown = stampView.all().first { it is ImageView }
        val density = app.resources.displayMetrics.density
        // Padding is subtracted to get the drawn area. At xhdpi the density is 2, so 120 dp must
        // come to 240 px, within 1 px.
        assertEquals(120 * density, (shown.width - shown.paddingLeft - shown.paddingRight).toFloat(), 1f)
        assertEquals(120 * density, (shown.height - shown.paddingTop - shown.paddingBottom).toFloat(), 1f)

        // The clock: the date and time stamp shows the time of the run, and ticks.
        waitFor("the clock") { stampView.getTimeStampText().isNotEmpty() }
        // A changed text shows the clock updates while the screen stays up.
        val first = stampView.getTimeStampText()
        waitFor("a tick") { stampView.getTimeStampText() != first }
        // A format chosen in the settings is the clock's when the screen comes back.
        editStore(app) { it[ExtraPrefKeys.TIME_FORMAT] = "HH:mm:ss dd-MMM-yyyy" }
        // The new TIME_FORMAT takes effect only after the screen comes back.
        controller.pause().resume()
        // Two digits each for hours, minutes and seconds, a space, a two-digit day, a word for the
        // month, and a four-digit year.
        val chosen = Regex("\\d\\d:\\d\\d:\\d\\d \\d\\d-\\w+-\\d{4}")
        waitFor("the clock in the chosen format") { chosen.matches(stampView.getTimeStampText()) }
        val ticked = stampView.getTimeStampText()
        // Checked again after a tick, so the chosen format holds on updates and not only on the
        // first render.
        waitFor("its next tick") { stampView.getTimeStampText() != ticked }
        assertTrue(stampView.getTimeStampText(), chosen.matches(stampView.getTimeStampText()))

        // The location: the coordinates stamp follows a new location.
        val locationManager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // A second fix in the southern hemisphere; the wait below looks for "33" from its
        // latitude.
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -33.8567844; longitude = 151.213108; time = System.currentTimeMillis()
        })
        waitFor("the new coordinates") {
            stampView.items.any { it.type == 5 && (it as com.map.timestampcamera.pojo.Stamp).text.contains("33") }
        }

        // The compass: lying flat, facing north, then east.
        waitFor("the compass") { stampView.isCompassShown }
        // Each event is built for the default sensor of its type and delivered to every registered
        // listener.
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        fun feed(type: Int, vararg values: Float) {
            val event = SensorEventBuilder.newBuilder().setSensor(sensorManager.getDefaultSensor(type))
                .setValues(values).setTimestamp(System.nanoTime()).build()
            shadowOf(sensorManager).sendSensorEventToListeners(event)
        }
        // Gravity along +z only: the phone lies flat, screen up.
        feed(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        // The field's horizontal part points along the device's +y axis, so the top edge faces
        // north.
        feed(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -40f)
        // The azimuth may read just under 360 for north, so the smaller of a and 360 - a is
        // compared with 0.
        assertEquals(0f, Math.min(stampView.compassAzimuth, 360f - stampView.compassAzimuth), 1f)
        // Now north lies along -x, so the device's +y axis points east, which is 90 degrees.
        feed(Sensor.TYPE_MAGNETIC_FIELD, -30f, 0f, -40f)
        assertEquals(90f, stampView.compassAzimuth, 1f)
        assertNotEquals(null, stampView.getCompassStampImage())
    }

    @Test
    fun liveStampsShowOnThePreviewClearOfTheControls() {
        // Location, coordinates and signature are on; compass and logo are off.
        settings(ExtraPrefKeys.SWITCH_LOCATION_STAMP, ExtraPrefKeys.GEO_COORDINATE_STAMP_ENABLED, ExtraPrefKeys.SWITCH_SIGNATURE_STAMP)
        runBlocking { PermissionResultHandler.getDataStore(app).edit { it[ExtraPrefKeys.SIGNATURE] = "Studio North" } }
        val binding = Robolectric.buildActivity(MainActivity::class.java).setup().get().binding
        fun coordinates() = binding.stampView.items.firstOrNull { it.type == 5 }?.let { (it as com.map.timestampcamera.pojo.Stamp).text }.orEmpty()
        waitFor("the clock, the signature and the coordinates") {
            binding.stampView.getTimeStampText().isNotEmpty() && binding.stampView.getSignatureStampText() == "Studio North" && coordinates().contains("48")
        }
        // Window coordinates, so views under different parents can be compared.
        fun rect(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        // Returns only leaf views, unlike View.all, which includes the groups too.
        fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)
        val preview = rect(binding.cameraView)
        val controls = listOf(binding.leftPanel, binding.rightPanel, binding.modeTabs).map(::rect)
        // Each of the three is drawn on the preview, under none of the controls.
        for (text in listOf(binding.stampView.getTimeStampText(), "Studio North", coordinates())) {
            // single() requires exactly one leaf TextView with that text.
            val stamp = rect(views(binding.stampView).single { it is TextView && it.text.toString() == text })
            // Each stamp must be non-empty, lie wholly inside the preview and cross none of the
            // three control rectangles.
            assertTrue("$text at $stamp, preview $preview, controls $controls", !stamp.isEmpty && preview.contains(stamp) && controls.none { Rect.intersects(it, stamp) })
        }
        // The preview is as wide as the screen, as the saved photo's stamps are scaled from it.
        assertEquals(app.resources.displayMetrics.widthPixels, preview.width())
    }

    @Test
    fun aCornersStampsKeepThePreviewsOrderAndSizeInThePhotoAndFollowTheOrderDialog() {
        // Signature and logo are on; location, coordinates and compass are off.
        settings(ExtraPrefKeys.SWITCH_SIGNATURE_STAMP, ExtraPrefKeys.SWITCH_SIGNATURE_LOGO)
        // The date on red and the signature on yellow at bottom right; a blue 150 x 150 dp logo at bottom left.
        val logo = ByteArrayOutputStream().also { Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        runBlocking {
            PermissionResultHandler.getDataStore(app).edit {
                it[ExtraPrefKeys.SIGNATURE] = "Studio North"; it[ExtraPrefKeys.SIGNATURE_POSITION] = 0; it[ExtraPrefKeys.SIGNATURE_LOGO_POSITION] = 2
                it[ExtraPrefKeys.TIME_STAMP_BACKGROUND_COLOR] = Color.RED; it[ExtraPrefKeys.SIGNATURE_BACKGROUND_COLOR] = Color.YELLOW
                it[ExtraPrefKeys.LOGO_SIZE] = "150x150"; it[ExtraPrefKeys.CHANGE_LOGO] = Base64.encodeToString(logo.toByteArray(), Base64.DEFAULT)
                // The date takes relative position 1 and the signature 3, as the loop's comment
                // below relies on.
                it[intPreferencesKey("pref_relative_position_1")] = 1; it[intPreferencesKey("pref_relative_position_2")] = 3
                it[MIGRATION_KEY] = true // the stored positions are this version's numbers, not the old names
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val stampView = activity.binding.stampView
        // The date, the signature and the logo on the preview: their tops, and their widths as shares of the preview's.
        fun shown() = listOf(stampView.all().first { it is TextView && it.text.toString() == stampView.getTimeStampText() },
            stampView.all().first { it is TextView && it.text.toString() == "Studio North" }, stampView.all().first { it is ImageView })
            .map { view -> IntArray(2).also { view.getLocationInWindow(it) }[1] to (view.width - if (view is ImageView) view.paddingLeft + view.paddingRight else 0).toFloat() / stampView.width }
        // The same in the photo taken now, each found by its colour.
        fun saved(): List<Pair<Int, Float>> {
            // Only one photo per capture here, because the unstamped copy is off.
            val before = photos().size
            waitFor("the camera") { activity.binding.cameraView.isOpened }
            activity.binding.captureButton.performClick()
            waitFor("the photo") { photos().let { it.size == before + 1 && decodable(it.last().second) } }
            val photo = photos().last().second.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            // Each colour is found by its samples within 90 summed difference. min() throws if a
            // colour is missing from the photo.
            return listOf(Color.RED, Color.YELLOW, Color.BLUE).map { colour ->
                val xs = ArrayList<Int>(); val ys = ArrayList<Int>()
                for (y in 0 until photo.height step 2) for (x in 0 until photo.width step 2) {
                    val p = photo.getPixel(x, y)
                    if (Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour)) + Math.abs(Color.blue(p) - Color.blue(colour)) < 90) { xs.add(x); ys.add(y) }
                }
                // Gives the colour's top row and its width as a share of the photo width, to
                // compare with shown().
                ys.min() to (xs.max() - xs.min()).toFloat() / photo.width
            }
        }
        // As set (date 1, signature 3), then after the order dialog puts the signature first (signature 1, date 2).
        for (signatureFirst in listOf(false, true)) {
            if (signatureFirst) {
                // The two values are swapped, putting the signature first and the date second.
                editStore(app) { it[intPreferencesKey("pref_relative_position_2")] = 1; it[intPreferencesKey("pref_relative_position_1")] = 2 }
                controller.pause().resume()
            }
            // Waits for the type 2 item to carry the relative position this round expects.
            waitFor("the stamps in their order") { stampView.items.any { it.type == 2 && it.relativePosition == if (signatureFirst) 1 else 3 } }
            waitFor("them laid out") { shown().all { it.second > 0 } }
            val preview = shown()
            val photo = saved()
            // The signature stands above the date only when it is ordered first, compared by top
            // y.
            assertEquals("preview $preview", signatureFirst, preview[1].first < preview[0].first)
            assertEquals("photo $photo", signatureFirst, photo[1].first < photo[0].first)
            // Each width share must match between preview and photo within 0.02 of the width.
            for (i in 0..2) assertEquals("preview $preview, photo $photo", preview[i].second, photo[i].second, 0.02f)
        }
    }

    @Test
    fun theConsentFormShowsAtStartOnlyWhileConsentIsRequired() {
        val consent = UserMessagingPlatform.getConsentInformation(app)
        // The consent status is set before the activity starts, since the form is decided at
        // start.
        consent.consentStatus = ConsentInformation.ConsentStatus.REQUIRED
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The stand-in's form, once shown, is answered: the consent is obtained and the form spent.
        waitFor("the consent form answered") { consent.consentStatus == ConsentInformation.ConsentStatus.OBTAINED }
        waitFor("the spent form dropped") { ConsentManager.consentForm == null }

        // The second start finds consent not required: a form is loaded, yet after idling the
        // status has not changed, so it was not answered.
        consent.consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("the next form loaded") { ConsentManager.consentForm != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentStatus)
    }

    @Test
    fun backAsksInTheMessageDialogWithItsBannerAndOkLeaves() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The back press must open a MessageDialog that holds an AdView as the first child of
        // adContainer.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        val binding = dialog.binding as DialogMessageBinding
        assertTrue(binding.adContainer.getChildAt(0) is AdView)
        // The negative button closes the dialog and keeps the activity running.
        binding.negativeButton.performClick()
        assertFalse(dialog.isShowing || activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        ((ShadowDialog.getLatestDialog() as MessageDialog).binding as DialogMessageBinding).positiveButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thumbnailOpensGalleryAndSettingsButtonOpensSettings() {
        // With no keys given, all six switches are off.
        settings()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.imageView.performClick()
        // nextStartedActivity removes the intent it returns, so the later call sees the settings
        // intent.
        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals(ImageGalleryActivity::class.java.name, gallery.component!!.className)
        // The default is 0, so a missing extra fails the check.
        assertEquals(1, gallery.getIntExtra("extra_gallery_mode", 0))
        activity.binding.settingsButton.performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

/*
 * Runs one capture end to end. Stamp options are set through the LocationTextViewModel work
 * classes and a custom location through StampPreferences. Stamps are then built from those stores
 * and a 1200x900 photo is saved through ExifOrientationRotator and StampImageSaver. The saved
 * result is checked three ways: its media-store row (name pattern and bucket), its pixels (bright
 * white and yellow text only in the lower half), and its EXIF original date and GPS position.
 */
package app.image

import app.settings.MIGRATION_KEY
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import androidx.datastore.preferences.core.edit
import androidx.exifinterface.media.ExifInterface
import app.camera.work.ApplyFilterMode
import app.camera.work.LocationTextViewModel
import app.camera.work.SwitchRequestCoroutine
import app.camera.work.TimeFormatCoroutine
import app.collect.PermissionResultHandler
import app.settings.StampPreferences
import com.map.timestampcamera.ApplicationClass
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.SaveImageStatus
import com.map.timestampcamera.pojo.StampBase
import host.MediaProviderStandIn
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StampedPhotoTest {
    @Test
    fun aCapturedPhotoIsSavedAsAJpegWithItsStampsDateAndLocation() = runBlocking {
        // The provider must be registered before the saver inserts, so the save and the query
        // below reach the same provider.
        Robolectric.setupContentProvider(MediaProviderStandIn::class.java, MediaStore.AUTHORITY)
        val context = ApplicationClass.get()
        PermissionResultHandler.getDataStore(context).edit { it.clear(); it[MIGRATION_KEY] = true; it[app.settings.PrefKeys.appLanguageSelectedShown] = true }
        // The stamp screen: white date and time, the location stamp on in yellow, a typed address
        val screen = LocationTextViewModel()
        // Each run() is called directly, so each setting is applied before the next; the switch at
        // index 3 is set before its colour.
        TimeFormatCoroutine(screen, "dd/MM/yyyy HH:mm").run()
        ApplyFilterMode(screen, 1, Color.WHITE).run()
        SwitchRequestCoroutine(screen, 3, true).run()
        ApplyFilterMode(screen, 3, Color.YELLOW).run()
        StampPreferences().saveLocationText(LocationText().apply {
            latitude = 48.8583701
            // The negative longitude makes the EXIF longitude ref "W", which is asserted at the
            // end.
            longitude = -2.2944813
            isUseCurrentLocation = false
            customText = "Champ de Mars"
            format = 2
        })

        // The capture: the stamps built from the stores, and a plain dark photo from the camera
        val store = StampPreferences()
        // The timestamp stamp comes first, built with the current time; the stamps stored by the
        // settings above are appended after it.
        val stamps = arrayListOf<StampBase>(store.buildTimestampStamp(System.currentTimeMillis()))
        stamps.addAll(store.buildStamps())
        // Uniform dark blue (0,0,80): red and green are 0 and blue is under 110, so no background
        // pixel counts as bright. Only drawn stamp text can.
        val photo = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0, 0, 80)) }
        val jpeg = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        val saver = StampImageSaver(stamps)
        ExifOrientationRotator(saver, jpeg, false)()

        val uri = (saver.status as SaveImageStatus.Success).uri!!
        // The gallery lists it, in the app's DCIM folder
        context.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_display_name", "bucket_display_name"),
            "media_type=1 OR media_type=3", null, "date_added DESC")!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // The expected name is IMG_, eight digits, an underscore, six digits and .jpg; for
            // example IMG_12345678_123456.jpg.
            assertTrue(it.getString(0).matches(Regex("IMG_\\d{8}_\\d{6}\\.jpg")))
            assertEquals("PhotoStamp Camera Pro", it.getString(1))
        }

        // Its pixels carry the stamps: white and yellow text in the bottom band (their default place is bottom right), the rest untouched
        val saved = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        // The width is unchanged, so the photo was saved at its captured size.
        assertEquals(1200, saved.width)
        var white = 0
        var yellow = 0
        var aboveStamps = 0
        // Every second pixel in both directions is sampled: 600 x 450 = 270,000 samples for this
        // image.
        for (y in 0 until saved.height step 2) for (x in 0 until saved.width step 2) {
            val p = saved.getPixel(x, y)
            // Red and green above 170 mark a pixel as bright. Blue above 170 counts it as white
            // and blue under 110 as yellow; blue from 110 to 170 counts as neither, which leaves
            // room for JPEG colour shifts.
            val bright = Color.red(p) > 170 && Color.green(p) > 170
            // Any bright sample in the top half (y < 450) makes the aboveStamps check fail.
            if (bright && y < saved.height / 2) aboveStamps++
            if (bright && Color.blue(p) > 170) white++
            if (bright && Color.blue(p) < 110) yellow++
        }
        // Both counts are of sampled pixels; more than 200 each shows that both colours were
        // drawn.
        assertTrue("white date pixels: $white", white > 200)
        assertTrue("yellow location pixels: $yellow", yellow > 200)
        assertEquals(0, aboveStamps)

        // Its EXIF carries the date and the location
        val exif = context.contentResolver.openInputStream(uri)!!.use { ExifInterface(it) }
        // The pattern matches EXIF's yyyy:MM:dd date form, and Locale.US keeps the digits ASCII.
        val today = SimpleDateFormat("yyyy:MM:dd", Locale.US).format(Date(System.currentTimeMillis()))
        assertTrue(exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)!!.matches(Regex("$today \\d\\d:\\d\\d:\\d\\d")))
        // latLong is null without GPS tags, so !! fails the test if the location was not written.
        val latLong = exif.latLong!!
        assertEquals(48.8583701, latLong[0], 1e-5)
        assertEquals(-2.2944813, latLong[1], 1e-5)
        assertEquals("W", exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF))
    }
}

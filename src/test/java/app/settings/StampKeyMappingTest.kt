/*
 * Writes stamp settings through the coroutines run on a LocationTextViewModel, then builds stamps
 * with a fresh StampPreferences and checks each field against the key written for that stamp type.
 * The @Before method clears the store before every test and keeps only the migration and language
 * flags, so nothing from an earlier test is read. Values are derived from the type number, so a
 * field read under another type's key shows as a wrong number.
 */
package app.settings

import app.settings.MIGRATION_KEY
import android.graphics.Bitmap
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.camera.work.ApplyFilterMode
import app.camera.work.BitmapUploadCoroutine
import app.camera.work.ClearStampCache
import app.camera.work.InsertTextCoroutine
import app.camera.work.KeyedRequestCoroutine
import app.camera.work.LocationTextViewModel
import app.camera.work.RangeRequestCoroutine
import app.camera.work.SetFormatCoroutine
import app.camera.work.SaveLogoSizeCoroutine
import app.camera.work.SwitchRequestCoroutine
import app.camera.work.TimeFormatCoroutine
import app.camera.work.UpdatePairCoroutine
import app.collect.PermissionResultHandler
import com.map.timestampcamera.ApplicationClass
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.RelativePositionAndSpacing
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each stamp setting is written by the task its editor launches and read by the stamp it shapes. */
@RunWith(RobolectricTestRunner::class)
class StampKeyMappingTest {
    private val screen by lazy { LocationTextViewModel() }

    @Before
    fun clearStore() = runBlocking<Unit> {
        PermissionResultHandler.getDataStore(ApplicationClass.get()).edit { it.clear(); it[MIGRATION_KEY] = true; it[app.settings.PrefKeys.appLanguageSelectedShown] = true }
    }

    /**
     * Writes the rotation straight into the store by passing a RangeRequest to edit as its
     * transform; the cast gives it the type edit expects. The last argument is passed as null.
     */
    private suspend fun rotate(type: Int, degrees: Int) {
        // RangeRequest is the rotation picker's writer; the type is the key's suffix.
        PermissionResultHandler.getDataStore(ApplicationClass.get())
            .edit(RangeRequest(type, degrees, null) as suspend (MutablePreferences) -> Unit)
    }

    @Test
    fun eachTextStampReadsItsOwnKeys() = runBlocking {
        // For type t: enabled unless t is 1, font "font<t>.ttf", size 10+t, colour 0x10+t, style
        // t, position t+3, rotation 90·t. For example, type 2 gives font2.ttf, 12.0, 0x12, 2, 5
        // and 180.
        for (type in 1..3) {
            SwitchRequestCoroutine(screen, type, type != 1).run()
            SetFormatCoroutine(screen, type, "font$type.ttf").run()
            // The size is written as text ("11.0", "12.0", "13.0") and read back as the float
            // 10+type.
            KeyedRequestCoroutine(screen, type, "${10 + type}.0").run()
            ApplyFilterMode(screen, type, 0x10 + type).run()
            UpdatePairCoroutine(screen, type, type).run()
            RangeRequestCoroutine(screen, type, type + 3).run()
            rotate(type, 90 * type)
        }
        val prefs = StampPreferences()
        // The three builders give types 1, 2 and 3 in that order: buildTimestampStamp,
        // buildTextStamp, then the first of buildStamps. So index + 1 is the expected type.
        val stamps = listOf(prefs.buildTimestampStamp(0L), prefs.buildTextStamp(), prefs.buildStamps()[0])
        for ((index, stamp) in stamps.withIndex()) {
            val type = index + 1
            assertEquals(type, stamp.type)
            assertEquals(type != 1, stamp.isEnabled)
            assertEquals("font$type.ttf", stamp.fontFamily)
            assertEquals(10f + type, stamp.textSize)
            assertEquals(0x10 + type, stamp.textColor)
            assertEquals(type, stamp.fontStyle)
            assertEquals(type + 3, stamp.position)
            assertEquals(90 * type, stamp.rotation)
        }
    }

    @Test
    fun logoCompassAndCoordinatesStampsReadTheirOwnKeys() = runBlocking {
        // The coordinates stamp shows with the location stamp; option 5 turns its coordinates on.
        for (type in 3..6) SwitchRequestCoroutine(screen, type, true).run()
        // Type 4 is read by buildLogoStamp and type 6 by buildImageStamp, so the logo should come
        // back at position 3 and the compass at position 1.
        RangeRequestCoroutine(screen, 4, 3).run()
        RangeRequestCoroutine(screen, 6, 1).run()
        rotate(4, 270)
        // Sizes are stored as "WxH" strings and read back unchanged: 150x150 for the logo, 200x200
        // for the compass.
        SaveLogoSizeCoroutine(screen, "150x150").run()
        InsertTextCoroutine(screen, "200x200").run()
        // An 8×6 bitmap, so a logo width of 8 shows that this stored image was read back.
        BitmapUploadCoroutine(screen, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)).run()
        screen.locationRepository.saveLocationText(LocationText().apply { format = 2 })

        val prefs = StampPreferences()
        val logo = prefs.buildLogoStamp()
        assertEquals(listOf(true, 3, 270, "150x150"), listOf(logo.isEnabled, logo.position, logo.rotation, logo.size))
        assertEquals(8, logo.bitmap?.width)
        val compass = prefs.buildImageStamp()
        assertEquals(listOf(true, 1, "200x200"), listOf(compass.isEnabled, compass.position, compass.size))
        // With types 3 to 6 on, the coordinates stamp is second in buildStamps, after the type 3
        // stamp at index 0.
        val coordinates = prefs.buildStamps()[1]
        assertEquals(5, coordinates.type)
        assertTrue(coordinates.isEnabled && coordinates.showQRCode)
        assertEquals(2, coordinates.locationText?.format)
    }

    @Test
    fun reorderedGroupsAreReadBackByStampType() = runBlocking {
        // The dialog lists groups by type in their new order; the index is the saved order.
        StampPreferences().saveRelativePositions(
            listOf(
                RelativePositionAndSpacing(6, 0, 4, 7, 8),
                RelativePositionAndSpacing(1, 0, 1, 9, 10),
                RelativePositionAndSpacing(3, 0, 2, 11, 12)
            )
        )
        // A new StampPreferences reads what the other instance saved, so the values must have gone
        // through the store.
        val prefs = StampPreferences()
        // Type 6 was listed first, so its saved position is index 0, with its own spacings 7 and
        // 8. Type 1, listed second, gets position 1 with 9 and 10.
        assertEquals(listOf(0, 7, 8), listOf(prefs.getRelativePosition(6), prefs.getRelativeSpacingX(6), prefs.getRelativeSpacingY(6)))
        assertEquals(listOf(1, 9, 10), listOf(prefs.getRelativePosition(1), prefs.getRelativeSpacingX(1), prefs.getRelativeSpacingY(1)))
        // Type 3 was third in the list, so the type 3 stamp that buildStamps puts first has
        // relative position 2.
        assertEquals(2, prefs.buildStamps()[0].relativePosition)
    }

    @Test
    fun pickedTimeFormatShapesTheTimeStampAndJoinsTheSavedList() = runBlocking {
        // TimeFormatCoroutine sets the time stamp's pattern, and each ClearStampCache call adds a
        // pattern to the saved custom list.
        TimeFormatCoroutine(screen, "yyyy").run()
        ClearStampCache(screen, "yyyy").run()
        ClearStampCache(screen, "dd.MM").run()
        val prefs = StampPreferences()
        // 1_000_000_000_000 ms after the epoch falls in 2001 in every time zone, so the yyyy
        // pattern gives 2001 without fixing the zone.
        assertEquals("2001", prefs.buildTimestampStamp(1_000_000_000_000L).text)
        // The list is read back as a JSON array. dd.MM, added last, comes before yyyy, and yyyy
        // appears only once although it was also set as the time format.
        assertEquals("[\"dd.MM\",\"yyyy\"]", prefs.getCustomTimeFormats())
    }
}

/*
 * Sets the type 2 stamp's fields through the same coroutines the settings screen runs, then checks
 * that a new StampPreferences builds the expected Stamp from the store. The store is cleared
 * first, keeping only the migration and language flags, so every field not written here must come
 * from the values the expected Stamp spells out.
 */
package app.settings

import app.settings.MIGRATION_KEY
import android.graphics.Color
import androidx.datastore.preferences.core.edit
import app.camera.work.ApplyFilterMode
import app.camera.work.KeyedRequestCoroutine
import app.camera.work.LocationTextViewModel
import app.camera.work.RangeRequestCoroutine
import app.camera.work.SetFormatCoroutine
import app.camera.work.StringRequestCoroutine
import app.camera.work.SwitchRequestCoroutine
import app.camera.work.UpdatePairCoroutine
import app.collect.PermissionResultHandler
import com.map.timestampcamera.ApplicationClass
import com.map.timestampcamera.pojo.Stamp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StampStoreTest {
    @Test
    fun stampSettingsWrittenOnTheSettingsScreenAreReadBackByANewStore() = runBlocking {
        PermissionResultHandler.getDataStore(ApplicationClass.get()).edit { it.clear(); it[MIGRATION_KEY] = true; it[app.settings.PrefKeys.appLanguageSelectedShown] = true }
        // The signature stamp as its StampLayout sets it: on, text, font, size, colour, style, corner.
        val screen = LocationTextViewModel()
        SwitchRequestCoroutine(screen, 2, true).run()
        StringRequestCoroutine(screen, "Site 7").run()
        SetFormatCoroutine(screen, 2, "Roboto-Bold.ttf").run()
        // The size goes in as the text "22.0" and comes back as 22f in the sixth constructor
        // argument.
        KeyedRequestCoroutine(screen, 2, "22.0").run()
        ApplyFilterMode(screen, 2, Color.RED).run()
        UpdatePairCoroutine(screen, 2, 1).run()
        RangeRequestCoroutine(screen, 2, 5).run()

        // Opacity 100, no shadow or background, spacing 5 and the type's default order 3.
        val expected = Stamp(2, "Site 7", null, true, "Roboto-Bold.ttf", 22f, Color.RED, 5, 1, 100, 0, 0, 5, 5, 3, 0)
        // A new StampPreferences is used, so the stamp is built from the store rather than from
        // any state the writers kept.
        assertEquals(expected, StampPreferences().buildTextStamp())
    }
}

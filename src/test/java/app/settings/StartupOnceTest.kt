/*
 * Starts MainActivity under Robolectric on the app's DataStore and checks what a start does. It
 * migrates old string settings to the integer keys, shows the language picker on the first start
 * only, applies the stored theme, and lets the settings show resolution lists stored as JSON.
 * start() polls, idling the main looper and sleeping, until the migration flag is set and a dialog
 * exists, because that work is not done when setup() returns. The tests read and edit the store
 * directly with runBlocking.
 */
package app.settings

import android.content.res.Configuration
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.collect.PermissionResultHandler
import app.camera.CameraFragment
import app.settings.PrefKeys
import app.stamps.ListPickerDialog
import com.google.gson.Gson
import com.map.timestampcamera.ApplicationClass
import com.map.timestampcamera.R
import com.map.timestampcamera.activities.MainActivity
import com.map.timestampcamera.activities.SettingsActivity
import com.otaliastudios.cameraview.size.Size
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The camera screen's start: the old settings' migration and the first-launch language picker, once each. */
@RunWith(RobolectricTestRunner::class)
class StartupOnceTest {
    private val store = PermissionResultHandler.getDataStore(ApplicationClass.get())

    /**
     * Polls up to 50 times, 100 ms apart, so about five seconds. On a second start,
     * getLatestDialog still returns the first start's picker, so the loop ends as soon as the flag
     * reads true. If the condition never holds, the activity is returned anyway and the assertions
     * fail.
     */
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runBlocking { store.data.first()[MIGRATION_KEY] } == true && ShadowDialog.getLatestDialog() != null) return activity
            Thread.sleep(100)
        }
        return activity
    }

    @Test
    fun oldSettingsMigrateAndTheLanguagePickerShowsOnlyOnTheFirstStart() = runBlocking {
        // MIGRATION_KEY is left unset so the migration runs. The old "Dark" and "Volume" strings
        // are expected to become theme 2 and volume-button function 1.
        store.edit {
            it.clear()
            it[stringPreferencesKey("pref_theme")] = "Dark"
            it[stringPreferencesKey("pref_volume_button_function")] = "Volume"
        }
        start()
        val picker = ShadowDialog.getLatestDialog()
        assertTrue(picker is ListPickerDialog && picker.isShowing)
        val migrated = store.data.first()
        assertEquals(2, migrated[PrefKeys.theme])
        assertEquals(1, migrated[PrefKeys.volumeButtonFunction])
        assertEquals(true, migrated[PrefKeys.appLanguageSelectedShown])

        // The flags hold: a second start migrates nothing and shows no picker.
        store.edit { it[PrefKeys.theme] = 0 }
        start()
        // The latest dialog is still the very same picker, so the second start created no new
        // dialog.
        assertSame(picker, ShadowDialog.getLatestDialog())
        // Theme 0 survives the second start, so the old "Dark" value, still in the store, was not
        // migrated over it again.
        assertEquals(0, store.data.first()[PrefKeys.theme])
    }

    @Test
    fun theStoredThemeIsInForceOnANewStart() = runBlocking {
        store.edit { it[MIGRATION_KEY] = true; it[PrefKeys.appLanguageSelectedShown] = true; it[PrefKeys.theme] = 2 }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The activity's own configuration is checked too, so the night mode must already be in
        // force when the activity is created, not only set as the default.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        store.edit { it[PrefKeys.theme] = 0 }
        // A second start after setting theme 0 switches the default back to following the system,
        // so the theme is read on every start.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun sizeListsAnOlderVersionStoredShowInTheSettings() = runBlocking {
        store.edit {
            it.clear()
            it[MIGRATION_KEY] = true
            it[PrefKeys.appLanguageSelectedShown] = true
            // Sizes are serialised with Gson as a list of Size objects. The settings list must
            // show them as "width x height" in stored order.
            it[PrefKeys.supportedBackCameraResolutions] = Gson().toJson(listOf(Size(1200, 1600), Size(480, 640)))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The settings screen is reached as a user reaches it: the button starts an intent, the
        // test builds SettingsActivity from it, and firstOption opens the picker that lists the
        // stored sizes.
        main.binding.settingsButton.performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (settings.supportFragmentManager.findFragmentById(R.id.settings_container) as CameraFragment).binding.firstOption.performClick()
        assertEquals(listOf("1200 x 1600", "480 x 640"), (ShadowDialog.getLatestDialog() as ListPickerDialog).items.map { it.toString() })
    }
}

package app.settings2

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.collect.PermissionResultHandler
import app.settings.PrefKeys
import app.stamps.ListPickerDialog
import com.map.timestampcamera.ApplicationClass
import com.map.timestampcamera.activities.MainActivity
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
        assertSame(picker, ShadowDialog.getLatestDialog())
        assertEquals(0, store.data.first()[PrefKeys.theme])
    }
}

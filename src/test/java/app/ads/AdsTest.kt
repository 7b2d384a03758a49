package app.ads

import android.Manifest
import app.stamps.MessageDialog
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import app.camera.CameraFragment
import app.camera.SettingsFragment
import app.collect.PermissionResultHandler
import app.purchase.BillingManager
import app.settings.GalleryPermission
import app.settings.MIGRATION_KEY
import com.map.timestampcamera.ApplicationClass
import com.map.timestampcamera.R
import com.map.timestampcamera.activities.MainActivity
import com.map.timestampcamera.activities.SettingsActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Ad turns, the premium status, the permission rationale and the rate prompt's count. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val context = ApplicationClass.get()

    /**
     * Cleared so each test starts with default counts and no premium status.
     */
    @Before
    fun clearStore() = runBlocking<Unit> {
        // Fails instead of hanging if a write of an earlier test never finished.
        withTimeout(30_000) { PermissionResultHandler.getDataStore(context).edit { it.clear(); it[MIGRATION_KEY] = true } }
    }

    /**
     * Reaches settings as a user does: the main screen's settings button, then the intent it
     * started. The looper is idled so work the fragments queued has run before the test looks.
     */
    private fun open(): SettingsActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.settingsButton.performClick()
        val settings = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, settings).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun stampsPage(activity: SettingsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.stamp_settings_container) as SettingsFragment

    /**
     * Null while the key was never written. Each call reads one fresh snapshot of the store.
     */
    private fun stored(key: androidx.datastore.preferences.core.Preferences.Key<Int>) =
        runBlocking { PermissionResultHandler.getDataStore(context).data.first()[key] }

    /**
     * A count's write is not waited for by the screen: the store has it soon after. The main looper
     * is run meanwhile: an edit a screen queued first runs its change there, and the count's waits on it.
     */
    private fun assertStored(expected: Int, key: androidx.datastore.preferences.core.Preferences.Key<Int>) {
        val end = System.currentTimeMillis() + 10_000
        while (stored(key) != expected && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Checked once more, so a timeout fails showing the last value read.
        assertEquals(expected, stored(key))
    }

    @Test
    fun theThirdImagePickRunsItsAdTurnThenThePick() {
        val adManager = stampsPage(open()).adManager!!
        var picks = 0
        val pick = object : AdCompleteListener {
            override fun onComplete() {
                picks++
            }
        }
        // The image turn starts with 2 uses left; each use counts down in the store.
        adManager.requestAd(ConsentFlag.IMAGE, 10, pick)
        // The first pick runs at once, before the store has taken the count.
        assertEquals(1, picks)
        assertStored(1, PrefKey.SECONDARY_LIMIT)
        adManager.requestAd(ConsentFlag.IMAGE, 10, pick)
        assertStored(0, PrefKey.SECONDARY_LIMIT)
        // The third use is the ad turn: no ad is served, so the pick goes on and the count restarts.
        adManager.requestAd(ConsentFlag.IMAGE, 10, pick)
        // The ad turn ends on the main looper, so it is idled before picks are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, picks)
        // The count restarts at 10, the value passed to requestAd: 2 -> 1 -> 0 -> 10.
        assertStored(10, PrefKey.SECONDARY_LIMIT)
    }

    @Test
    fun thePremiumStatusStopsAds() {
        // Written before the activity is built, so the screens read premium when they first load.
        runBlocking<Unit> { PermissionResultHandler.getDataStore(context).edit { it[BillingManager.UPGRADED_KEY] = true } }
        val activity = open()
        val camera = activity.supportFragmentManager.findFragmentById(R.id.settings_container) as CameraFragment
        assertEquals(View.GONE, camera.binding.adContainer.visibility)
        assertEquals(View.GONE, stampsPage(activity).binding!!.adContainer.visibility)
        var runs = 0
        val before = stored(PrefKey.PRIMARY_LIMIT)
        stampsPage(activity).adManager!!.requestAd(ConsentFlag.DEFAULT, 10, object : AdCompleteListener {
            override fun onComplete() {
                runs++
            }
        })
        assertEquals(1, runs)
        // With premium, the listener runs at once and the ad count is left as it was.
        assertEquals(before, stored(PrefKey.PRIMARY_LIMIT))
    }

    @Test
    fun aDeniedCameraPermissionShowsItsRationale() {
        // Robolectric now reports that the camera's rationale should be shown, as after an earlier
        // denial.
        shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        open()
        val rationale = context.getString(2131886122)
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<MessageDialog>().any {
            it.isShowing && (it.binding as app.binding.DialogFourMessageBinding).messageText.text.toString() == rationale
        })
    }

    @Test
    fun switchingAStampOnCountsTowardsTheRatePrompt() {
        val box = stampsPage(open()).binding!!.firstStampLayout.binding.enableCheckBox
        val launches = { context.getSharedPreferences("RateThisApp", 0).getInt("rta_launch_times", 0) }
        // Starts from an unchecked box, so the next click switches the stamp on.
        if (box.isChecked) box.performClick()
        val before = launches()
        box.performClick()
        // The RateThisApp preference and GalleryPermission's in-memory count each move by one.
        assertEquals(before + 1, launches())
        assertEquals(before + 1, GalleryPermission.launchTimes)
    }

    @Test
    fun theRatePromptAsksPlayForAReviewOnceItsGateIsPassed() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Play's review library logs under this tag when a review is asked for.
        val playLogs = { ShadowLog.getLogsForTag("PlayCore").size }
        // In the first week, below 100 uses, a picture asks for no review.
        GalleryPermission.launchTimes = 0
        main.binding.captureButton.performClick()
        assertEquals(0, playLogs())
        // At 100 uses the gate is passed even in the first week.
        GalleryPermission.launchTimes = 100
        main.binding.captureButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Play's review library is asked; without the Play Store its request fails and no review info is kept.
        assertTrue(playLogs() > 0)
        assertTrue(!GalleryPermission.useInAppFlow && GalleryPermission.reviewManager == null)
    }
}

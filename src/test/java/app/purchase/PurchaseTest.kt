/*
 * Tests the upgrade flow reached from the settings screen. Each test resets the DataStore, opens
 * MainActivity, taps its settings button and starts SettingsActivity from the recorded intent. It
 * then taps upgrade_row to get an InAppPurchaseDialog. BillingClient.deliverPurchase pushes
 * PURCHASED or PENDING states. Each test checks the dialog's buttons, NetworkUtil.isUnlocked and
 * the row's visibility.
 */
package app.purchase

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.MIGRATION_KEY
import app.util.NetworkUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.map.timestampcamera.ApplicationClass
import com.map.timestampcamera.R
import com.map.timestampcamera.activities.MainActivity
import com.map.timestampcamera.activities.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Buying from the settings screen's upgrade row, on the billing stand-in (which answers unpaid). */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    @Before
    fun clearStore() = runBlocking<Unit> {
        // Only MIGRATION_KEY is set back after clearing, so each test starts with no stored
        // purchase.
        PermissionResultHandler.getDataStore(ApplicationClass.get()).edit { it.clear(); it[MIGRATION_KEY] = true }
    }

    private fun open(): SettingsActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.settingsButton.performClick()
        // Returns the intent MainActivity started on the click; building SettingsActivity from it
        // keeps any extras that intent carries.
        val settings = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, settings).setup().get()
        // Runs the work posted to the main looper during setup before the test touches the screen.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Taps the upgrade row and returns the purchase dialog it opens. */
    private fun openDialog(activity: SettingsActivity): InAppPurchaseDialog {
        activity.findViewById<View>(R.id.upgrade_row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The assertion checks both the type and that the dialog is showing before the cast below.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is InAppPurchaseDialog && dialog.isShowing)
        return dialog as InAppPurchaseDialog
    }

    @Test
    fun theUpgradeRowOffersTwoProductsAndBuyingEndsUnpaid() {
        val activity = open()
        val dialog = openDialog(activity)
        val upgrade = dialog.findViewById<Button>(R.id.upgradeButton)
        val subscribe = dialog.findViewById<Button>(R.id.subscribeButton)
        // Each button's tag holds its InAppProductDetails, whose sku ties the button to a product.
        assertEquals("sku_upgrade", (upgrade.tag as InAppProductDetails).getSku())
        assertEquals("subscription_to_remove_ads", (subscribe.tag as InAppProductDetails).getSku())
        assertEquals(View.VISIBLE, subscribe.visibility)
        upgrade.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the upgrade click, billing answers unpaid. The dialog closes, the app stays locked
        // and the row stays visible.
        assertFalse(dialog.isShowing)
        assertFalse(NetworkUtil.isUnlocked(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.upgrade_row).visibility)

        // Offline, the row only tells so.
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network info makes the device appear offline. The next tap then
        // shows the no-network toast.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.findViewById<View>(R.id.upgrade_row).performClick()
        assertEquals(activity.getString(R.string.toast_startup_no_network), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPurchaseIsStoredAndHidesTheRow() {
        val activity = open()
        openDialog(activity)
        // The purchase arrives while the dialog is open. After idling, the stored flag, the unlock
        // check and the GONE row all reflect it.
        BillingClient.deliverPurchase("sku_upgrade", Purchase.PurchaseState.PURCHASED)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(runBlocking { isUpgradedCoroutine(activity) })
        assertTrue(NetworkUtil.isUnlocked(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.upgrade_row).visibility)
    }

    @Test
    fun aPendingPurchaseIsShownAndCannotBeBoughtAgain() {
        val activity = open()
        // The pending purchase is delivered while no dialog is showing. The reopened dialog shows
        // it: the upgrade button is disabled and the loading view is visible, while the app stays
        // locked.
        openDialog(activity).dismiss()
        BillingClient.deliverPurchase("sku_upgrade", Purchase.PurchaseState.PENDING)
        val dialog = openDialog(activity)
        assertFalse(dialog.findViewById<Button>(R.id.upgradeButton).isEnabled)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.loading).visibility)
        assertFalse(NetworkUtil.isUnlocked(activity))
    }
}

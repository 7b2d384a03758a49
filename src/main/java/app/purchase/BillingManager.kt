/*
 * Mirrors the user's purchases into three stored boolean flags (upgraded, subscribed to remove
 * ads, upgrade pending) and starts a product load. connect stores the listener, then either
 * reports an upgrade at once or, with a connected network, runs a load task on the shared
 * connection. processPurchases rewrites the flags from a purchase list and notifies that listener.
 */
package app.purchase

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.billing.IntentPair
import app.callback.PurchaseLoadCallback
import app.dialog.InAppPurchaseDialogCallback
import app.runnable.StampImageRunnable
import app.stamps.ProgressDialogHelper2 as StampPreferences
import app.util.NetworkUtil
import com.android.billingclient.api.Purchase
import com.map.timestampcamera.R
import kotlinx.coroutines.runBlocking

/**
 * A class to make billing interactions easier.
 */
class BillingManager(val activity: Activity, var listener: PurchaseListener?) {
    val connection: IntentPair = IntentPair(activity.application, this)
    val preferences: StampPreferences =
        StampPreferences(activity, "")
    /**
     * InAppPurchaseDialog casts this callback's owner to BillingManager to reach connection and
     * activity, so that owner has to be this manager.
     */
    val callback: InAppPurchaseDialogCallback = InAppPurchaseDialogCallback(3, this)

    companion object {
        val UPGRADED_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("is_app_upgraded")
        val SUBSCRIBED_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("is_subscribed_to_remove_ads")
        val UPGRADE_PENDING_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("app_upgraded_pending")

        /** The flag of the ad-free check (read by AdManager through TextUtils2). */
        val prefKey: Preferences.Key<Boolean> = UPGRADED_KEY
    }

    /**
     * Resets all three flags, then looks only at each purchase's first product that is sku_upgrade
     * or subscription_to_remove_ads. Example: a PENDING sku_upgrade sets only pending, while a
     * PURCHASED subscription sets upgraded and subscribed and calls onUpgraded. An empty list
     * leaves every flag false.
     */
    fun processPurchases(purchases: List<Purchase>) {
        // Each runBlocking waits for its edit to finish, so these resets are written before the
        // sets below and cannot overwrite them.
        runBlocking { setSubscribedCoroutine(activity, false) }
        runBlocking { clearUpgradeCoroutine(activity) }
        runBlocking { setUpgradePendingCoroutine(activity, false) }
        for (purchase in purchases) {
            for (sku in purchase.products) {
                if (sku != "sku_upgrade" && sku != "subscription_to_remove_ads") continue

                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    runBlocking { setUpgradedCoroutine(activity) }

                    if (sku == "subscription_to_remove_ads") {
                        runBlocking { setSubscribedCoroutine(activity, true) }
                    }
                    // Called once per qualifying purchase, and skipped when listener is null.
                    listener?.onUpgraded()
                    break
                }

                // Purchase not completed yet
                if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    runBlocking { setUpgradePendingCoroutine(activity, true) }
                }
                break
            }
        }
    }

    /**
     * Initialize the billing manager.
     */
    fun connect(purchaseListener: PurchaseListener) {
        this.listener = purchaseListener
        if (NetworkUtil.isUnlocked(activity)) {
            purchaseListener.onUpgraded()
        } else {
            val cm = (activity.getSystemService(Context.CONNECTIVITY_SERVICE))  as ConnectivityManager
            val activeNetworkInfo = cm.activeNetworkInfo
            // Without a connected network, a toast is shown and neither show() nor the load runs.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                Toast.makeText(activity, R.string.toast_startup_no_network, Toast.LENGTH_LONG).show()
                return
            }
            preferences.show()
            connection.execute(
                StampImageRunnable(
                    18,
                    this.connection,
                    PurchaseLoadCallback(6, this)
                )
            )
        }
    }
}

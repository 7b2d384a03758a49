package app.util

import android.content.Context
import app.purchase.isUpgradedCoroutine
import kotlinx.coroutines.runBlocking

/** The ad-free check: an upgrade or the remove-ads subscription has been bought (BillingManager). */
object NetworkUtil {
    @JvmStatic
    fun isUnlocked(context: Context): Boolean = runBlocking { isUpgradedCoroutine(context) }
}

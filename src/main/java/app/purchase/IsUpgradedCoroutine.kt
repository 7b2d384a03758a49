package app.purchase

import android.content.Context
import app.collect.PermissionResultHandler
import kotlinx.coroutines.flow.first

/**
 * Returns (suspend) whether the app has been upgraded.
 */
suspend fun isUpgradedCoroutine(context: Context): Boolean {
    // A flag never written counts as not upgraded.
    return PermissionResultHandler.getDataStore(context).data.first()[BillingManager.UPGRADED_KEY] ?: false
}

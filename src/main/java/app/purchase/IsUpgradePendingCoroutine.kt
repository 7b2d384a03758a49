package app.purchase

import android.app.Activity
import app.collect.PermissionResultHandler
import kotlinx.coroutines.flow.first

/**
 * Returns (suspend) whether an upgrade purchase is pending.
 */
suspend fun isUpgradePendingCoroutine(activity: Activity): Boolean {
    // A flag never written counts as not pending.
    return PermissionResultHandler.getDataStore(activity).data.first()[BillingManager.UPGRADE_PENDING_KEY] ?: false
}

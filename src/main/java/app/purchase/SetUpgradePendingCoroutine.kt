package app.purchase

import android.app.Activity
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler

/**
 * Sets the upgrade-pending flag (suspend).
 */
suspend fun setUpgradePendingCoroutine(activity: Activity, pending: Boolean) =
    PermissionResultHandler.getDataStore(activity).edit { it[BillingManager.UPGRADE_PENDING_KEY] = pending }

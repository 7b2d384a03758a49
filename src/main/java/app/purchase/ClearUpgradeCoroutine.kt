package app.purchase

import android.app.Activity
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler

/**
 * Clears the upgraded flag (suspend).
 */
suspend fun clearUpgradeCoroutine(activity: Activity) =
    PermissionResultHandler.getDataStore(activity).edit { it[BillingManager.UPGRADED_KEY] = false }

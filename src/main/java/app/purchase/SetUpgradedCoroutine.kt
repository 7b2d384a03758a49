package app.purchase

import android.app.Activity
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler

/**
 * Sets the upgraded flag (suspend).
 */
suspend fun setUpgradedCoroutine(activity: Activity) =
    PermissionResultHandler.getDataStore(activity).edit { it[BillingManager.UPGRADED_KEY] = true }

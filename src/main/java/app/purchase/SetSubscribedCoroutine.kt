package app.purchase

import android.app.Activity
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler

/**
 * Sets the subscribed flag (suspend).
 */
suspend fun setSubscribedCoroutine(activity: Activity, subscribed: Boolean) =
    PermissionResultHandler.getDataStore(activity).edit { it[BillingManager.SUBSCRIBED_KEY] = subscribed }

package app.purchase

import app.collect.PermissionResultHandler
import com.map.timestampcamera.activities.SettingsActivity
import kotlinx.coroutines.flow.first

/**
 * Returns (suspend) whether the user is subscribed to remove ads.
 */
suspend fun isSubscribedCoroutine(activity: SettingsActivity): Boolean {
    // Reads the first stored value; a flag never written counts as not subscribed.
    return PermissionResultHandler.getDataStore(activity).data.first()[BillingManager.SUBSCRIBED_KEY] ?: false
}

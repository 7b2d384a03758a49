package app.callbacks

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import app.collect.PermissionResultHandler
import app.settings.ExtraPrefKeys
import com.google.android.material.snackbar.Snackbar
import com.map.timestampcamera.R
import com.map.timestampcamera.activities.AddStampActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Once the photo is shown: the "edit stamp" hint, unless it was dismissed for good before (its
 * "don't show again" action stores SHOW_EDIT_STAMP_SNACK_BAR = false).
 */
class SnackbarShower(private val activity: AddStampActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = activity.stampPreferences.value
        // A hint turned off earlier returns before any view or snackbar is touched.
        if (!preferences.shouldShowEditStampSnackBar()) return
        Snackbar.make(activity.binding.root, R.string.edit_stamp_hint, Snackbar.LENGTH_LONG)
            .setAction(R.string.txt_dont_show_again) {
                // The write runs in the activity's lifecycle scope. It is cancelled if the
                // activity is destroyed first, and then the hint shows again.
                activity.lifecycleScope.launch {
                    PermissionResultHandler.getDataStore(preferences.context).edit { it[ExtraPrefKeys.SHOW_EDIT_STAMP_SNACK_BAR] = false }
                }
            }
            .show()
    }
}

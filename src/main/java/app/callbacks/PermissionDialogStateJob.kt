package app.callbacks

import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.ExtraPrefKeys
import app.ui.PermissionDialogState
import com.map.timestampcamera.activities.AddStampActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The storage-permission dialog's "don't show again" box (PermissionDialogClickListener): stored
 * under DONT_SHOW_AGAIN, which StampPreferences.isNotHidden reads before the dialog is shown again.
 */
class PermissionDialogStateJob(
    private val activity: AddStampActivity,
    completion: Continuation<*>?,
    private val state: PermissionDialogState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dontShowAgain = state.dontShowAgain.isChecked
        PermissionResultHandler.getDataStore(activity.applicationContext).edit { it[ExtraPrefKeys.DONT_SHOW_AGAIN] = dontShowAgain }
    }
}

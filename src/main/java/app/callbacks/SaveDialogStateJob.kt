package app.callbacks

import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.PrefKeys
import app.ui.DontShowAgainDialogBinding
import com.map.timestampcamera.activities.AddStampActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The "stamp added" dialog's "don't show again" box (ClickHandler kind 0): a ticked box turns the dialog off. */
class SaveDialogStateJob(
    private val activity: AddStampActivity,
    completion: Continuation<*>?,
    private val state: DontShowAgainDialogBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dontShowAgain = state.dontShowAgainCheckBox.isChecked
        // The stored flag is the inverse of the box. A ticked box stores false, which
        // OnImageSavedJob reads as "don't show".
        PermissionResultHandler.getDataStore(activity.applicationContext).edit { it[PrefKeys.showStampAddedOnDocumentAlert] = !dontShowAgain }
    }
}

package app.callbacks

import app.ui.DontShowAgainDialogBinding
import com.map.timestampcamera.activities.AddStampActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The storage-permission dialog's "don't show again" box (PermissionDialogClickListener), stored by
 * CheckBoxSaveLambda; StampPreferences.shouldShowStorageDialog reads it before the dialog is shown again.
 */
class PermissionDialogStateJob(
    private val activity: AddStampActivity,
    completion: Continuation<*>?,
    private val state: DontShowAgainDialogBinding
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs CheckBoxSaveLambda with the same binding inside this coroutine. The job adds no logic
     * of its own.
     */
    override suspend fun invoke(scope: CoroutineScope) = CheckBoxSaveLambda(activity, state)()
}

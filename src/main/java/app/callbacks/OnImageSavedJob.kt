package app.callbacks

import android.app.Activity
import android.app.AlertDialog
import app.collect.PermissionResultHandler
import app.settings.PrefKeys
import app.ui.DontShowAgainDialogBinding
import com.map.timestampcamera.R
import com.map.timestampcamera.activities.AddStampActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * After the stamped copy is saved (StampObserver kind 1, Success): the "stamp added" dialog with
 * its "don't show again" box, whose OK (ClickHandler kind 0) stores the box and goes back with
 * RESULT_OK; when that dialog was turned off, a toast and the same way back.
 */
class OnImageSavedJob(private val activity: AddStampActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing key counts as true, so the dialog shows until its box is ticked once. first()
        // takes only the value stored now.
        val showAlert = PermissionResultHandler.getDataStore(activity).data.first()[PrefKeys.showStampAddedOnDocumentAlert] ?: true
        if (showAlert) {
            val state = DontShowAgainDialogBinding.inflate(activity.layoutInflater, R.string.stamp_added)
            // Not cancelable, so OK is the only way out, and OK is what stores the box and goes
            // back.
            val dialog = AlertDialog.Builder(activity).setView(state.root).setCancelable(false).create()
            state.okButton.setOnClickListener(ClickHandler(dialog, activity, state, 0))
            dialog.show()
        } else {
            // Same toast text and RESULT_OK as the dialog path, so the caller sees one outcome
            // either way.
            PermissionResultHandler.showToast(activity, R.string.stamp_added)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}

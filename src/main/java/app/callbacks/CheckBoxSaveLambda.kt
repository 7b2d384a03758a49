/*
 * Reads whether the dialog's don't-show-again checkbox is ticked and stores that flag under
 * dontShowStorageDialogAgain in the preferences DataStore, reached through the activity's stamp
 * settings context.
 */
package app.callbacks

import androidx.datastore.preferences.core.edit
import app.ui.DontShowAgainDialogBinding
import app.prefs.appDataStore
import app.settings.dontShowStorageDialogAgain
import com.map.timestampcamera.activities.AddStampActivity

class CheckBoxSaveLambda(
    private val activity: AddStampActivity,
    private val binding: DontShowAgainDialogBinding
) {
    suspend operator fun invoke() {
        val settings = activity.stampPreferences.value
        val checked = binding.dontShowAgainCheckBox.isChecked
        settings.context.appDataStore.edit {
            it[dontShowStorageDialogAgain] = checked
        }
    }
}

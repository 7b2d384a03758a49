package app.callbacks

import androidx.datastore.preferences.core.edit
import app.databinding.ActivityAddStampBinding
import app.prefs.appDataStore
import app.settings.dontShowStorageDialogAgain
import com.map.timestampcamera.activities.AddStampActivity

class CheckBoxSyncLambda(
    private val activity: AddStampActivity,
    private val binding: ActivityAddStampBinding
) {
    suspend operator fun invoke() {
        val settings = activity.stampPreferences.value
        // The checkbox state is read before the suspending edit, and the write replaces any
        // earlier value under dontShowStorageDialogAgain.
        val checked = binding.newLocStampCheckBox.isChecked
        settings.context.appDataStore.edit {
            it[dontShowStorageDialogAgain] = checked
        }
    }
}

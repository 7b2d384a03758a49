package app.settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.map.timestampcamera.activities.MainActivity
import app.stamps.ListPickerDialog as ListSelectionDialog
import app.settings.PrefKeys
import app.settings.SettingsRepository
import app.collect.PermissionResultHandler
import com.map.timestampcamera.ApplicationClass.AppContext
import app.camera.LanguageCallback

/**
 * Does nothing when the dialog was shown. Otherwise it marks the dialog as shown before displaying
 * it, so it counts as shown even if the app stops while it is open.
 */
suspend fun showLanguageDialogOnce(activity: MainActivity) {
    if (SettingsRepository().isAppLanguageSelectedShown()) return
        val context: Context = AppContext.get()
        // edit suspends until the flag is saved, so the dialog opens only after the write
        // completes.
        PermissionResultHandler.getDataStore(context).edit { it[PrefKeys.appLanguageSelectedShown] = true }
        // The array must not be empty; list[0] below throws otherwise.
        val list = activity.resources.getStringArray(2130903051)
        // The first list entry is preselected. The dialog is not cancelable, so a choice must be
        // made.
        ListSelectionDialog(activity, 2131886130, ArrayList(list.toList()), list[0], true, LanguageCallback()).apply {
            setCancelable(false)
            show()
        }
}

package app.actions

import android.content.Intent
import android.location.Location
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.settings.LifecycleRegistryOwner
import app.stamps.LocationEditDialog
import app.stamps.UpdateLocationTextCoroutine
import kotlinx.coroutines.launch

/**
 * A dialog's action; [kind] picks it. 2: a location fix for the location text dialog, whose
 * address it looks up (UpdateLocationTextCoroutine); 3: the stamp settings page's "no internet"
 * dialog answered yes, which opens the phone's network settings.
 */
class DialogAction(private val kind: Int, private val owner: Any) : (Any?) -> Unit {
    override fun invoke(checked: Any?) {
        // Any kind other than 2 and 3 does nothing.
        when (kind) {
            // The lookup runs in the view model's scope, which must be a LifecycleRegistryOwner; a
            // null fix is passed through as it is.
            2 -> (owner as LocationEditDialog).let { dialog ->
                (dialog.viewModelLazy.value as LifecycleRegistryOwner).lifecycleScope.launch { UpdateLocationTextCoroutine(checked as Location?, dialog) }
            }
            3 -> (owner as Fragment).startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }
}

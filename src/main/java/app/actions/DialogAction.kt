package app.actions

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * A dialog button's action; [kind] picks it. 3: the stamp settings page's "no internet" dialog
 * answered yes, which opens the phone's network settings.
 */
class DialogAction(private val kind: Int, private val owner: Any) : (Any?) -> Unit {
    override fun invoke(checked: Any?) {
        when (kind) {
            3 -> (owner as Fragment).startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }
}

package app.settings2

import android.app.Activity

/**
 * Explains why a permission is asked for ([message], a string resource) before asking: the
 * positive button runs [onAllow], the negative one [onDeny] (or only closes when it is null).
 */
fun showRationaleDialog(activity: Activity, message: Int, onDeny: (() -> Unit)?, onAllow: () -> Unit) {
    DialogShower.showConfirmDialog(activity, message, onDeny, onAllow, 0)
}

package app.settings

import android.app.Activity
import android.app.AlertDialog
import com.map.timestampcamera.R

/**
 * Explains why a permission is asked for ([message], a string resource) before asking: "Allow"
 * runs [onAllow], "Cancel" runs [onDeny] (or only closes when it is null).
 */
fun showRationaleDialog(activity: Activity, message: Int, onDeny: (() -> Unit)?, onAllow: () -> Unit) {
    // Not cancelable: back or an outside tap cannot close it, only one of the two buttons.
    AlertDialog.Builder(activity)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(R.string.allow) { _, _ -> onAllow() }
        .setNegativeButton(R.string.cancel) { _, _ -> onDeny?.invoke() }
        .show()
}

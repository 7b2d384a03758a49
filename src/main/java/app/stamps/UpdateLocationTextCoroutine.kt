/*
 * Refreshes the location edit dialog after a location fix. It copies the four checkbox states into
 * dialog.locationText, looks up an address for the coordinates, hides the progress bar and shows
 * any address found.
 */
package app.stamps

import android.location.Location
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView

suspend fun UpdateLocationTextCoroutine(
    location: Location?,
    dialog: LocationEditDialog
) {
    // When the location is null, the flags stay unchanged and the progress bar stays visible.
    if (location == null) {
        return
    }

    dialog.locationText.setFirstPartEnabled(
        (dialog.binding.firstPartCheckBox as CheckBox).isChecked
    )
    dialog.locationText.setSecondPartEnabled(
        (dialog.binding.secondPartCheckBox as CheckBox).isChecked
    )
    dialog.locationText.setFourthPartEnabled(
        (dialog.binding.fourthPartCheckBox as CheckBox).isChecked
    )
    dialog.locationText.setThirdPartEnabled(
        (dialog.binding.thirdPartCheckBox as CheckBox).isChecked
    )

    val address = dialog.locationText.fetchAddress(
        dialog.context.applicationContext,
        location.latitude,
        location.longitude
    )

    (dialog.binding.progressBar as ProgressBar).visibility = View.GONE

    // A null or empty address keeps the text already shown.
    if (!TextUtils.isEmpty(address)) {
        (dialog.binding.addressText as TextView).text = address
    }
}

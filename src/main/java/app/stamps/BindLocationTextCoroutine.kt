/*
 * Fills the location edit dialog from stored stamp preferences. It loads the saved location text
 * onto the dialog, copies its four part flags, address, custom text and option choice onto the
 * bound widgets, and schedules the dialog's loading state. The wrapper class lets the dialog
 * launch it as a coroutine block and ignores the scope.
 */
package app.stamps

import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.os.Handler
import android.os.Looper

suspend fun BindLocationTextCoroutine(dialog: LocationEditDialog) {
    // The dialog's lazy context value must be a StampPreferences, or the cast throws
    // ClassCastException.
    val settingsV2 = dialog.contextLazy.value as app.settings.StampPreferences

    // It is kept on the dialog so that UpdateLocationTextCoroutine later edits this same instance.
    dialog.locationText = settingsV2.getLocationText()

    (dialog.binding.firstPartCheckBox as CheckBox).isChecked = dialog.locationText.isFirstPartEnabled()
    (dialog.binding.secondPartCheckBox as CheckBox).isChecked = dialog.locationText.isSecondPartEnabled()
    (dialog.binding.fourthPartCheckBox as CheckBox).isChecked = dialog.locationText.isFourthPartEnabled()
    (dialog.binding.thirdPartCheckBox as CheckBox).isChecked = dialog.locationText.isThirdPartEnabled()
    (dialog.binding.addressText as TextView).text = dialog.locationText.getAddress()
    (dialog.binding.customTextInput as EditText).setText(dialog.locationText.getCustomText())
    (dialog.binding.customTextInput as EditText).let {
        // This puts the cursor after the restored text, so a 5-character text gets selection index
        // 5.
        it.setSelection(
            it.text.length
        )
    }

    // Exactly one radio ends up checked: the first when that option is selected, otherwise the
    // second.
    if (dialog.locationText.isFirstOptionSelected()) {
        (dialog.binding.firstOptionRadio as RadioButton).isChecked = true
        (dialog.binding.secondOptionRadio as RadioButton).isChecked = false
    } else {
        (dialog.binding.firstOptionRadio as RadioButton).isChecked = false
        (dialog.binding.secondOptionRadio as RadioButton).isChecked = true
    }

    // showLoading runs on the main thread 300 ms later, and cancelling this coroutine does not
    // cancel the post.
    Handler(Looper.getMainLooper()).postDelayed(
        { dialog.showLoading() },
        300
    )
}

/** BindLocationTextCoroutine in the form LocationEditDialog launches it: the dialog, then an unused continuation. */
class BindLocationTextCoroutine(private val dialog: LocationEditDialog, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = BindLocationTextCoroutine(dialog)
}

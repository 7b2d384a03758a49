/*
 * Shows a list dialog of the four rotation angles, preselecting the rotation stored for the
 * layout's stamp type, and routes the choice back through a callback bound to this layout. The
 * class runs it from a coroutine.
 */
package app.stamps

import app.stamps.ListPickerDialog as RotationDialog
import app.stamps.SettingChangeHandler as RotationCallback

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.map.timestampcamera.customview.StampLayout

suspend fun StampLayout.StampRotationPicker() {
    val degrees = listOf("0", "90", "180", "270")
    with(stampSettingVM) {
        // The stored rotation is turned to text so it can be compared with the option labels, e.g.
        // 90 becomes "90".
        val rotation = locationRepository.getStampRotation(stampType).toString()

        // 2131886517: string resource id
        RotationDialog(context, 2131886517, degrees, rotation, false,
            RotationCallback(5, this@StampRotationPicker)
        ).show()

    }
}

/** StampRotationPicker in the form StampClickListener launches it: the panel, then an unused continuation. */
class StampRotationPicker(private val stampLayout: StampLayout, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = stampLayout.StampRotationPicker()
}

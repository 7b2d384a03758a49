/*
 * Builds a color picker seeded with the shadow color stored for the layout's stamp type and hands
 * it to the layout's container callback to show. The wrapper class runs this from a coroutine.
 */
package app.stamps

import app.stamps.StampSettingSetter as StampCallback

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import pages.ColorPickerDialog
import com.map.timestampcamera.customview.StampLayout

suspend fun StampLayout.StampContainerUpdate() = with(stampSettingVM) {
    val timer = locationRepository.getShadowColor(stampType)
    val colorPicker = ColorPickerDialog.newBuilder().apply {
        this.dialogType = 0
        this.allowCustom = true
        this.initialValue = timer
        this.showPreview = true
    }.build().apply {
        // The listener gets this layout and the value 2, so a picked color goes back through
        // StampCallback rather than being returned from here.
        listener = StampCallback(this@StampContainerUpdate, 2)
    }

    // With no container callback set, the dialog is built but never shown.
    containerEventCallback?.showDialog(colorPicker)
}

/** StampContainerUpdate in the form StampClickListener launches it: the panel, then an unused continuation. */
class ShowStampOptions(private val stampLayout: StampLayout, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stampLayout.StampContainerUpdate()
    }
}

/*
 * Opens a colour picker preset to the stamp's own stored colour and sends the choice to a listener
 * tagged 0, where the background variant passes 1. The class wraps the function as a suspend
 * lambda, and its scope and continuation are ignored.
 */
package app.stamps

import app.stamps.StampSettingSetter as ContainerEventListener

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import pages.ColorPickerDialog
import com.map.timestampcamera.customview.StampLayout

internal suspend fun containerConfigUpdate(stampLayout: StampLayout) {
    val containerIdInt = stampLayout.stampSettingVM.locationRepository.getStampColor(stampLayout.stampId)
    val builder = ColorPickerDialog.newBuilder()
    builder.type = 0
    builder.showAlpha = true
    builder.showShades = true
    if (containerIdInt != 0) builder.color = containerIdInt
    val page = builder.build()
    page.listener = ContainerEventListener(stampLayout, 0)
    // With no callback set, the picker is built but never shown.
    stampLayout.containerEventCallback?.showDialog(page)
}

/** containerConfigUpdate in the form StampClickListener launches it: the panel, then an unused continuation. */
class ContainerConfigUpdate(private val stampLayout: StampLayout, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = containerConfigUpdate(stampLayout)
}

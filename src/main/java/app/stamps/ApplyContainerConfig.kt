/*
 * Opens a colour picker preset to the background colour stored for this stamp and sends the picked
 * colour to a listener tagged 1. The function does the work; the class only wraps it as a suspend
 * lambda that ignores its scope.
 */
package app.stamps

import app.stamps.StampSettingSetter as ContainerEventListener

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import pages.ColorPickerDialog
import com.map.timestampcamera.customview.StampLayout

internal suspend fun applyContainerConfig(stampLayout: StampLayout) {
    val containerIdInt = stampLayout.stampSettingVM.locationRepository.getBackgroundColor(stampLayout.stampId)
    val builder = ColorPickerDialog.newBuilder()
    builder.type = 0
    builder.showAlpha = true
    builder.showShades = true
    // A stored value of 0 leaves the builder's own default colour in place.
    if (containerIdInt != 0) builder.color = containerIdInt
    val page = builder.build()
    page.listener = ContainerEventListener(stampLayout, 1)
    stampLayout.containerEventCallback?.showDialog(page)
}

/** applyContainerConfig in the form StampClickListener launches it: the panel, then an unused continuation. */
class ApplyContainerConfig(private val stampLayout: StampLayout, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = applyContainerConfig(stampLayout)
}

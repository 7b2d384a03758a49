package app.stamps

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.callbacks.StampFunctionReference
import com.map.timestampcamera.customview.StampLayout

internal suspend fun showFontDialog(stampLayout: StampLayout) {
    val context = stampLayout.context
    val text = stampLayout.stampBinding.textField.text.toString()
    val string = stampLayout.stampSettingVM.locationRepository.getFontFormat(stampLayout.stampId)
    // Previews the current stamp text with its stored format; the choice returns via
    // onFontFormatSelected.
    // stampLayout::onFontFormatSelected in its compiled form: StampFunctionReference kind 4.
    FontPickerDialog(context, text, string, StampFunctionReference(1, stampLayout, StampLayout::class.java, "onFontFormatSelected", "onFontFormatSelected(Ljava/lang/String;)V", 0, 4)).show()
}

/** showFontDialog in the form StampClickListener launches it: the panel, then an unused continuation. */
class ShowFontDialog(private val stampLayout: StampLayout, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showFontDialog(stampLayout)
}

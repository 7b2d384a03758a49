package app.stamps

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.map.timestampcamera.customview.StampLayout

internal suspend fun showFontDialog(stampLayout: StampLayout) {
    val context = stampLayout.context
    val text = stampLayout.stampBinding.textField.text.toString()
    val string = stampLayout.stampSettingVM.locationRepository.getFontFormat(stampLayout.stampId)
    // Previews the current stamp text with its stored format; the choice returns via
    // onFontFormatSelected.
    FontFormatDialog(context, text, string, stampLayout::onFontFormatSelected).show()
}

/** showFontDialog in the form StampClickListener launches it: the panel, then an unused continuation. */
class ShowFontDialog(private val stampLayout: StampLayout, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showFontDialog(stampLayout)
}

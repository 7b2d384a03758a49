package app.stamps

import com.map.timestampcamera.customview.StampLayout

internal suspend fun showFontDialog(stampLayout: StampLayout) {
    val context = stampLayout.context
    val text = stampLayout.stampBinding.textField.text.toString()
    val string = stampLayout.stampSettingVM.locationRepository.getFontFormat(stampLayout.stampId)
    // Previews the current stamp text with its stored format; the choice returns via
    // onFontFormatSelected.
    FontFormatDialog(context, text, string, stampLayout::onFontFormatSelected).show()
}

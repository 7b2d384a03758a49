package app.stamps

import com.map.timestampcamera.customview.StampLayout

internal suspend fun updateStampText(stampLayout: StampLayout, obj: Any) {
    val string = stampLayout.stampSettingVM.locationRepository.getFontFormat(stampLayout.stampId)
    // obj is only used through toString, so any type is accepted.
    val objStr = obj.toString()
    stampLayout.setFormattedText(string, objStr)
}

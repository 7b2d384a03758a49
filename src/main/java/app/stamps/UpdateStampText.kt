/*
 * Re-renders the stamp's text with its stored font format, passing the value in as a string; the
 * wrapper class just forwards both arguments.
 */
package app.stamps


import com.map.timestampcamera.customview.StampLayout

internal suspend fun updateStampText(stampLayout: StampLayout, obj: Any) {
    val string = stampLayout.stampSettingVM.locationRepository.getFontFormat(stampLayout.stampId)
    // Any value is accepted; an Int 5, for example, arrives as "5".
    val objStr = obj.toString()
    stampLayout.setFormattedText(string, objStr)
}

/** updateStampText in the form SettingChangeHandler launches it: the arguments, then an unused continuation. */
class UpdateStampText(private val stampLayout: StampLayout, private val obj: Any, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = updateStampText(stampLayout, obj)
}

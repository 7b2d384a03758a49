package app.stamps

import com.map.timestampcamera.pojo.LocationText

suspend fun SaveLocationTextCoroutine(
    text: LocationText,
    dialog: LocationEditDialog
) {
    // Saved and reported before dismiss, since the callback still reads dialog.context.
    (dialog.contextLazy.value as app.settings.StampPreferences).saveLocationText(text)

    dialog.callback.invoke(
        text.getDisplayText(dialog.context)
    )

    dialog.dismiss()
}

/** SaveLocationTextCoroutine in the form LocationEditDialog launches it: the dialog, the text, then an unused continuation. */
class SaveLocationTextCoroutine(private val dialog: LocationEditDialog, private val text: LocationText, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = SaveLocationTextCoroutine(text, dialog)
}

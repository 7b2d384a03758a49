package app.stamps

import com.map.timestampcamera.pojo.LocationText

suspend fun SaveLocationTextCoroutine(
    text: LocationText,
    dialog: LocationEditDialog
) {
    // Saved and reported before dismiss, since the callback still reads dialog.context.
    dialog.viewModelLazy.value.saveLocationText(text)

    dialog.callback.onLocationTextChanged(
        text.getDisplayText(dialog.context)
    )

    dialog.dismiss()
}

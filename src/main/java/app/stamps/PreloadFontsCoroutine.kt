package app.stamps

import app.compat.AppContext
import app.compat.CoroutineKt
import app.collect.PermissionResultHandler
import app.settings.StringSetSaver

suspend fun PreloadFontsCoroutine(owner: FontPickerDialog) {
    val context = AppContext.get()

    val dataStore = PermissionResultHandler.getDataStore2(context)
    val saveFonts = StringSetSaver(owner.addedFonts, null)

    // Writes owner.addedFonts into the data store obtained from the application context.
    CoroutineKt.edit(dataStore, saveFonts)
}

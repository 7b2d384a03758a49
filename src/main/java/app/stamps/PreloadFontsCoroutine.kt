/*
 * Writes the picker's addedFonts to the app's preferences DataStore, which it gets from
 * PermissionResultHandler. The edit transform is a StringSetSaver built over addedFonts.
 */
package app.stamps

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.map.timestampcamera.ApplicationClass.AppContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.collect.PermissionResultHandler
import app.settings.StringSetSaver

suspend fun PreloadFontsCoroutine(owner: FontPickerDialog) {
    val context = AppContext.get()

    val dataStore = PermissionResultHandler.getDataStore(context)
    val saveFonts = StringSetSaver(owner.addedFonts, null)

    // edit suspends until the transform has run and the change is written, and the cast gives the
    // transform the type edit requires.
    dataStore.edit(saveFonts as suspend (MutablePreferences) -> Unit)
}

/** PreloadFontsCoroutine in the form the Java callers launch it: the picker, then an unused continuation. */
class PreloadFontsCoroutine(private val owner: FontPickerDialog, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PreloadFontsCoroutine(owner)
}

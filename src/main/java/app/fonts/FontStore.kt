package app.fonts

import android.content.Context
import androidx.collection.ArraySet
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.ExtraPrefKeys
import com.map.timestampcamera.ApplicationClass
import kotlinx.coroutines.flow.first

/**
 * The fonts added from AddFontFormatActivity: the set kept under ExtraPrefKeys.SELECTED_FONTS
 * ("pref_selected_fonts") in the app's DataStore, which the stamp font picker lists as added fonts.
 */
class FontStore(private val context: Context = ApplicationClass.get()) {

    /**
     * Reads the current value once. It is empty when nothing has been saved.
     */
    suspend fun getAllFonts(): Collection<String> =
        PermissionResultHandler.getDataStore(context).data.first()[ExtraPrefKeys.SELECTED_FONTS]
            ?: emptySet()

    /** Replaces the saved set with [fonts]. */
    suspend fun applySelectedFonts(fonts: ArraySet<String>) {
        PermissionResultHandler.getDataStore(context).edit {
            // toSet copies, so later changes to the caller's ArraySet don't reach the stored
            // value.
            it[ExtraPrefKeys.SELECTED_FONTS] = fonts.toSet()
        }
    }
}

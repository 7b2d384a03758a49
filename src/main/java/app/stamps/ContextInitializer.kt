package app.stamps

import android.content.Context
import app.settings.StampPreferences

/**
 * The location text dialog's lazy value (kind 1): the stamp settings store of its context, from
 * which the dialog reads and to which it saves the location text.
 */
class ContextInitializer(private val context: Context, private val kind: Int) : () -> StampPreferences {
    /**
     * Each call builds a new StampPreferences; a lazy holder calls it only once.
     */
    override fun invoke() = StampPreferences(context)
}

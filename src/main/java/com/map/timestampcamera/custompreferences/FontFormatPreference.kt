/*
 * Shows and edits the font used by one of three stamps (time, signature or location), chosen by
 * this preference's key. Each constructor reads the saved font file name from the default shared
 * preferences and tries to build an ActivityHelper. On bind, the summary shows sample text from
 * getDisplayValue drawn in that font. A click opens FontFormatDialog, and its choice comes back to
 * FontChangeListener: the "get more" entry starts font import, while any other entry clears the
 * matching cached typeface, saves the name, refreshes summary and currentFont, and calls
 * notifyChanged so the row is bound again.
 */
package com.map.timestampcamera.custompreferences

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.google.gson.Gson
import com.map.photostampcamerapro.R
import com.map.timestampcamera.activities.AddFontFormatActivity
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.StampType
import h.n.b.q
import app.stamp.core.dialogs.FontFormatDialog
import app.stamp.core.listeners.AddFontRequestListener
import app.stamp.core.listeners.FontSelectionListener
import app.stamp.core.utils.ActivityHelper
import app.stamp.core.utils.FontCache
import app.stamp.core.utils.FontUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FontFormatPreference : Preference {


    /**
     * Font file name last read from preferences, "OpenSans-Regular.ttf" when none is saved; it is
     * reread after every selection so the next bind draws the new font.
     */
    private var currentFont: String
    private var fontListener: FontChangeListener = FontChangeListener()

    /**
     * Stays null when no matching activity is found, and then a "get more" choice starts
     * AddFontFormatActivity directly.
     */
    private var activityHelper: ActivityHelper? = null

    constructor(context: Context) : super(context) {
        currentFont = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(key, "OpenSans-Regular.ttf")!!
        initActivityHelper()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        currentFont = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(key, "OpenSans-Regular.ttf")!!
        initActivityHelper()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
            : super(context, attrs, defStyle) {
        currentFont = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(key, "OpenSans-Regular.ttf")!!
        initActivityHelper()
    }

    //region Preference view
    override fun getSummary(): CharSequence? = getDisplayValue()

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The summary line is the preview: it shows the stamp's sample text drawn in the current
        // font.
        val textView = holder.itemView.findViewById(android.R.id.summary) as TextView
        var type: StampType? = null

        // Any key other than these three leaves type null, and that null is passed on to
        // loadTypeface unchanged.
        when (key) {
            context.getString(R.string.pref_time_stamp_font_format) -> type = StampType.TimeStamp
            context.getString(R.string.pref_signature_font_format) -> type = StampType.SignatureStamp
            context.getString(R.string.pref_location_font_format) -> type = StampType.LocationStamp
        }
        // The typeface is set in the callback, so the preview changes only after loadTypeface
        // delivers it.
        FontUtils.loadTypeface(context, type, currentFont) { textView.typeface = it }
    }

    override fun onClick() {
        // The dialog gets the sample text as its preview, the current font to mark as selected,
        // and the listener that receives the choice.
        val preferenceFontDialog =
            FontFormatDialog(context, getDisplayValue(), currentFont, fontListener)
        preferenceFontDialog.show()
    }

    /**
     * Builds the preview text per key: the saved signature (or the default signature string), the
     * current time in the saved pattern, the location text, or for any other key the saved font
     * name itself.
     */
    private fun getDisplayValue(): String? {
        var value: String? = null
        when (key) {
            context.getString(R.string.pref_signature_font_format) -> {
                val signatureText = context.getString(R.string.pref_signature)
                val defSignature = context.getString(R.string.your_signature)
                value = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(signatureText, defSignature)!!
            }
            context.getString(R.string.pref_time_stamp_font_format) -> {

                val timeStampFormat = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(context.getString(R.string.pref_time_format), "MMM dd,yyyy hh:mm:ss a")!!

                // With the default pattern this gives an abbreviated month, day, four-digit year
                // and 12-hour time with an AM/PM marker, in the device's default locale.
                value = SimpleDateFormat(timeStampFormat, Locale.getDefault())
                    .format(Date(System.currentTimeMillis()))
            }
            context.getString(R.string.pref_location_font_format) -> {
                val preferenceKey = context.getString(R.string.pref_location_stamp)
                // Starts from a default LocationText so a missing key still gives text; Gson
                // returns null for an empty string, which is why txt, and so the result, may be
                // null.
                var txt: LocationText? = LocationText()
                val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                try {
                    if (prefs.contains(preferenceKey)) {
                        val gson = Gson()
                        val json = prefs.getString(preferenceKey, "")
                        txt = gson.fromJson(json, LocationText::class.java)
                    }
                } catch (ignored: Exception) {
                    // unreadable stored JSON falls back to the default location text
                }
                value = txt?.toDisplayText()
            }
            else -> {
                value = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(key, "OpenSans-Regular.ttf")!!
            }
        }
        return value

    }

//endregion


    //region Font import
    private fun initActivityHelper() {
        // Only the context and one level of its base context are checked; the match is on type q,
        // cast to Activity.
        val activity = when {
            context is q -> context as Activity
            context is ContextWrapper -> {
                val bContext = (context as ContextWrapper).baseContext
                if (bContext is q) bContext as Activity
                else null
            }
            else -> null
        }
        if (activity != null) {
            activityHelper = ActivityHelper(activity)
        }
    }

    private inner class FontChangeListener : FontSelectionListener {

        override fun onFontChosen(position: Int, value: Any) {
            // The dialog's value is cast to String, so a non-string value would throw
            // ClassCastException here.
            val typeface = value as String

            // The "get more" label is compared ignoring case and never saved as a font.
            if (context.getString(R.string.get_more).equals(typeface, ignoreCase = true)) {
                if (activityHelper != null) {
                    activityHelper?.handleAddFontRequest(AddFontClickListener())
                } else {
                    context.startActivity(Intent(context, AddFontFormatActivity::class.java))
                }

            } else {
                // Only the cache for this key's stamp is cleared, so that stamp reloads its
                // typeface on the next render while the others keep theirs.
                if (key == context.getString(R.string.pref_time_stamp_font_format)) {
                    FontCache.timeStampFont = null
                } else if (key == context.getString(R.string.pref_signature_font_format)) {
                    FontCache.signatureFont = null
                } else if (key == context.getString(R.string.pref_location_font_format)) {
                    FontCache.locationFont = null
                }
                val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                editor.putString(key, typeface)
                editor.apply()

                // apply updates the in-memory preferences at once, so getDisplayValue and the read
                // below already see the new font.
                summary = getDisplayValue()

                currentFont = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(key, "OpenSans-Regular.ttf")!!

                // Triggers a rebind, so onBindViewHolder draws the preview with the updated
                // currentFont.
                notifyChanged()
            }
        }

        /**
         * Given to ActivityHelper.handleAddFontRequest, which calls it back when font import
         * should start.
         */
        private inner class AddFontClickListener : AddFontRequestListener {
            override fun onAddFontRequested() {
                context.startActivity(Intent(context, AddFontFormatActivity::class.java))
            }
        }
    }
    //endregion

}

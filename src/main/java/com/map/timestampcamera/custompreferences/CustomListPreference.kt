/*
 * Clickable preference that opens a ListSelectionDialog over an externally supplied entries list,
 * pre-selecting the item shown as summary. The chosen item is written as JSON into default shared
 * preferences under this key, then persisted as a string and reported to change listeners.
 */
package com.map.timestampcamera.custompreferences

import android.content.Context
import android.preference.PreferenceManager
import android.util.AttributeSet

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.google.gson.Gson

import dialogs.ListSelectionDialog

class CustomListPreference : Preference {
    constructor(context: Context) : super(context)
    /**
     * Must be assigned by the owner before a click; it stays null otherwise.
     */
    var entries: List<*>? = null
    constructor(context: Context, attrs: AttributeSet) : super(context,attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle:Int): super(context, attrs, defStyle)
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
    }

    override fun onClick() {
        // The summary serves as the dialog's current selection, so a null or empty summary means
        // no dialog.
        if (summary.isNullOrEmpty()) return
        entries?.let { it ->
            ListSelectionDialog(
                context,
                title.toString(),
                it,
                summary.toString(),

            ) { text ->
                // Store the selected item as JSON under this preference's key
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                val editor = sharedPreferences.edit()
                val gson = Gson()
                // For a String, Gson quotes it: Date becomes "Date" with quotes.
                val orderListJson = gson.toJson(text)
                editor.putString(key, orderListJson)
                editor.apply()
                // The listener receives the same plain string persisted here.
                persistString(text.toString())
                callChangeListener(text.toString())
            }.show()
        }
    }

}

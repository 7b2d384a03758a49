/*
 * Edit-text preference that registers itself as its own change listener and always shows its
 * stored text as the summary, so the list row reflects the saved value.
 */
package com.map.timestampcamera.custompreferences

import android.content.Context
import android.util.AttributeSet

import androidx.preference.EditTextPreference
import androidx.preference.Preference

class CustomEditTextPreference(context: Context, attrs: AttributeSet) :
    EditTextPreference(context, attrs) , Preference.OnPreferenceChangeListener{
    init {
        onPreferenceChangeListener=this
    }
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Returning true lets the framework accept and persist newValue; setText here receives the
        // text held before that change.
        setText(text)
        return true
    }

    // The summary always shows the current text
    override fun getSummary(): CharSequence? {
        return text
    }

}

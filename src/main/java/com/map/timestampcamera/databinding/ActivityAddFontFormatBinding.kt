/*
 * Inflates the font-format screen's layout without a parent and holds its toolbar, font list,
 * progress bar and bottom banner as read-only properties. The constructor is private, so inflate
 * is the only way to build one. Each view is looked up by id once, and a missing one fails at once
 * rather than leaving a null.
 */
package com.map.timestampcamera.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.map.photostampcamerapro.R

/** View binding of R.layout.activity_add_font_format (AddFontFormatActivity). */
class ActivityAddFontFormatBinding private constructor(
    val root: RelativeLayout,
    val toolbar: Toolbar,
    val rvFonts: RecyclerView,
    val progressBar: ProgressBar,
    val llBottomBanner: LinearLayout
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityAddFontFormatBinding {
            val root = inflater.inflate(R.layout.activity_add_font_format, null, false) as RelativeLayout
            return ActivityAddFontFormatBinding(
                root,
                root.find(R.id.toolbar),
                root.find(R.id.rv_fonts),
                root.find(R.id.progress_bar),
                root.find(R.id.ll_bottom_banner)
            )
        }

        /**
         * findViewById returns null when neither this view nor any child has the id. The elvis
         * operator turns that into a NullPointerException that names the id's resource, such as
         * rv_fonts.
         */
        private fun <T : View> View.find(id: Int): T = findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}

package app.fonts

import android.view.View

/** What a row of the font list reports: a long press, and a tap that toggles the font at [position]. */
interface FontItemListener {
    fun onLongClick(view: View)

    /**
     * position is an adapter position, not a child index of the list.
     */
    fun toggleFontSelection(view: View, position: Int)
}

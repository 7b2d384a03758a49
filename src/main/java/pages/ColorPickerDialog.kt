package pages

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.GridLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.stamps.StampSettingSetter

/**
 * The colour picker of the stamp panels (text, background and shadow colour), shown by
 * SettingsFragment.showColorPicker: a grid of colours, the current one marked; a tap hands the
 * colour to [listener] and closes the picker. Built with [newBuilder], whose fields the callers set
 * under two sets of names (type/showAlpha/showShades/color and dialogType/allowCustom/initialValue/
 * showPreview).
 */
class ColorPickerDialog : DialogFragment() {
    var listener: StampSettingSetter? = null
    var color: Int = Color.BLACK
    var showShades: Boolean = true

    class Builder {
        var type = 0
        var showAlpha = false
        var showShades = true
        var color = Color.BLACK
        /**
         * The aliases cross over: allowCustom sets showShades and showPreview sets showAlpha.
         */
        var dialogType: Int get() = type; set(value) { type = value }
        var allowCustom: Boolean get() = showShades; set(value) { showShades = value }
        var initialValue: Int get() = color; set(value) { color = value }
        var showPreview: Boolean get() = showAlpha; set(value) { showAlpha = value }

        /**
         * The dialog gets color and showShades only. The caller sets listener afterwards, or a tap
         * just closes the picker.
         */
        fun build() = ColorPickerDialog().also {
            it.color = color
            it.showShades = showShades
        }
    }

    companion object {
        /** The colours offered; with shades, each also in a darker and a lighter tone. */
        val PALETTE = intArrayOf(
            Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
            Color.CYAN, Color.MAGENTA, Color.GRAY, 0xFFFF9800.toInt(), 0xFF795548.toInt(), 0xFF9C27B0.toInt()
        )

        @JvmStatic
        fun newBuilder() = Builder()
    }

    /** The colours of the grid: the palette and, with shades, a darker and a lighter tone of each. */
    fun colors(): List<Int> = PALETTE.flatMap { base ->
        if (!showShades || base == Color.BLACK || base == Color.WHITE) listOf(base)
        else listOf(shade(base, 0.6f), base, shade(base, 1.4f))
    }

    private fun shade(color: Int, factor: Float): Int {
        // Each channel is scaled and clamped: factor 1.4 turns 200 into 280, capped at 255, and
        // 0.6 turns 255 into 153. Color.rgb makes the result opaque.
        fun channel(c: Int) = (c * factor).toInt().coerceIn(0, 255)
        return Color.rgb(channel(Color.red(color)), channel(Color.green(color)), channel(Color.blue(color)))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // 40 dp in pixels, e.g. 110 px at density 2.75.
        val size = (40 * resources.displayMetrics.density).toInt()
        // With shades, the ten shaded colours give three swatches each, plus black and white: 32
        // swatches in six columns.
        val grid = GridLayout(context).apply { columnCount = 6 }
        for (value in colors()) {
            grid.addView(View(context).apply {
                setBackgroundColor(value)
                // An exact ARGB match is needed, so an initial colour not in the grid marks no
                // swatch.
                isSelected = value == color
                // e.g. opaque red reads "#FFFF0000": eight hex digits, alpha included.
                contentDescription = String.format("#%08X", value)
                setOnClickListener { pick(value) }
            }, GridLayout.LayoutParams().apply { width = size; height = size; setMargins(4, 4, 4, 4) })
        }
        // Cancel has no listener, so it closes the picker without a colour.
        return AlertDialog.Builder(context).setView(grid).setNegativeButton(android.R.string.cancel, null).create()
    }

    /** The chosen colour goes to the listener and the picker closes. */
    fun pick(value: Int) {
        listener?.apply(value)
        // Allowing state loss lets a tap after onSaveInstanceState close the picker without
        // throwing.
        dismissAllowingStateLoss()
    }
}

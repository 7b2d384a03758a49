package runnables;

import app.stamps.FontPickerDialog;

/** Redraws the font picker's row at position (its font's typeface has come). */
public final class FontListRefresh implements Runnable {
    public final FontPickerDialog picker;
    public final int position;

    public FontListRefresh(FontPickerDialog picker, int position, int kind) {
        this.picker = picker;
        this.position = position;
    }

    @Override
    public final void run() {
        // Rebinds only this row. The position is fixed when posted, so if rows have moved since,
        // it names whatever row is there now.
        picker.adapter.notifyItemChanged(position);
    }
}

package app.stamps;

import android.view.View;

import async.CoroutineLauncher;

import com.map.timestampcamera.pojo.Font;

/**
 * The icon of a font picker row: the font is added to the user's fonts, or taken off them; the
 * row is redrawn and the added fonts are saved (PreloadFontsCoroutine).
 */
public final class FontClickListener implements View.OnClickListener {
    public final Font font;
    public final FontPickerDialog picker;
    public final FontListAdapter adapter;
    public final int position;

    public FontClickListener(Font font, FontPickerDialog picker, FontListAdapter adapter, int position) {
        this.font = font;
        this.picker = picker;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Added when isPremium is false; the outcome is then stored through setDownloadable.
        boolean added = !font.isPremium();
        font.setDownloadable(added);
        if (added) {
            picker.addedFonts.add(font.getName());
        } else {
            picker.addedFonts.remove(font.getName());
        }
        // Redraws only this row, so position must still point at this font.
        adapter.notifyItemChanged(position);
        // Runs after the list change, so the save sees the updated addedFonts.
        CoroutineLauncher.runCoroutine(new PreloadFontsCoroutine(picker, null));
    }
}

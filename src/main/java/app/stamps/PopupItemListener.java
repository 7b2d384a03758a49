package app.stamps;

import android.view.View;
import android.widget.AdapterView;

import async.CoroutineLauncher;

import java.util.List;

import popup.DropDownPopup;

/**
 * An entry of the font picker's language drop-down: shown in the selector, and the font list is
 * loaded again for its position (LoadFontListCoroutine's list id).
 */
public final class PopupItemListener implements AdapterView.OnItemClickListener {
    public final FontPickerDialog picker;
    public final List entries;
    public final DropDownPopup popup;

    public PopupItemListener(FontPickerDialog picker, List entries, DropDownPopup popup) {
        this.picker = picker;
        this.entries = entries;
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // entries must hold CharSequences in the same order as the drop-down. The same position is
        // also passed to the font list load as its list id.
        picker.binding.languageSelector.setText((CharSequence) entries.get(position));
        popup.dismiss();
        CoroutineLauncher.runCoroutine(new LoadFontListCoroutine(picker, position, null));
    }
}

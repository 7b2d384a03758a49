package app.stamps;

import android.app.Dialog;
import android.view.View;

import com.map.timestampcamera.pojo.Font;

import java.util.List;

/**
 * Row click of a list dialog that commits at once (mode 0: FontPickerDialog's fonts, the font's
 * name to its listener; mode 1: StampTextDialog's time-format list, the entry to its callback):
 * the dialog closes and the row's choice goes on.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int position;
    public final int mode;

    public SelectionClickListener(Dialog dialog, int position, int mode) {
        this.dialog = dialog;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the choice is delivered, so the callback runs while the
        // dialog is already closing.
        dialog.dismiss();
        if (mode == 0) {
            FontPickerDialog picker = (FontPickerDialog) dialog;
            picker.listener.invoke(((Font) picker.fonts.get(position)).getName());
            return;
        }
        // Any mode other than 0 is treated as StampTextDialog. Another dialog type throws
        // ClassCastException, and so does content that is not a List.
        StampTextDialog textDialog = (StampTextDialog) dialog;
        textDialog.callback.invoke(((List) textDialog.content).get(position));
    }
}

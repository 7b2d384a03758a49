package app.stamps;

import android.view.View;

import popup.DropDownPopup;

/** The font picker's buttons: mode 0 done (closes it), mode 1 the language selector (opens its drop-down). */
public final class PickerClickListener implements View.OnClickListener {
    public final FontPickerDialog picker;
    public final int mode;

    public PickerClickListener(FontPickerDialog picker, int mode) {
        this.picker = picker;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0 opens the drop-down. The popup is built on the first getValue of
        // the lazy value and that same popup is shown afterwards.
        if (mode == 0) {
            picker.dismiss();
        } else {
            ((DropDownPopup) picker.lazyPopup.getValue()).show();
        }
    }
}

/*
 * Handles the two footer buttons of ListPickerDialog: mode 0 closes the dialog with no result,
 * while any other mode closes it and passes the current selectedIndex and its item to the dialog's
 * callback.
 */
package app.stamps;

import android.view.View;

public final class DialogButtonListener2 implements View.OnClickListener {
    public final int mode;
    public final ListPickerDialog owner;

    public DialogButtonListener2(ListPickerDialog listPickerDialog, int mode) {
        this.mode = mode;
        this.owner = listPickerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is special-cased, so every non-zero mode acts as confirm.
        switch (this.mode) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                ListPickerDialog listPickerDialog = this.owner;
                listPickerDialog.dismiss();
                Integer valueOf = Integer.valueOf(listPickerDialog.selectedIndex);
                Object obj = listPickerDialog.items.get(listPickerDialog.selectedIndex);
                listPickerDialog.callback.invoke(valueOf, obj);
                return;
        }
    }
}

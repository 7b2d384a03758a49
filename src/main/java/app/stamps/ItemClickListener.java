/*
 * Reacts to a tap on one picker row by moving the dialog's selection to that row. When the dialog
 * has no confirm button, the tap also closes the dialog and reports the choice through the
 * callback.
 */
package app.stamps;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ListPickerAdapter adapter;
    public final ListPickerDialog dialog;
    public final int position;

    public ItemClickListener(ListPickerAdapter fontListAdapter, ListPickerDialog listPickerDialog, int position) {
        this.adapter = fontListAdapter;
        this.dialog = listPickerDialog;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ListPickerDialog listPickerDialog = this.dialog;
        int previousIndex = listPickerDialog.selectedIndex;
        ListPickerAdapter fontListAdapter = this.adapter;
        // The previous row is notified before selectedIndex changes, so both the old row and the
        // new row get refreshed.
        fontListAdapter.notifyItemChanged(previousIndex);
        listPickerDialog.selectedIndex = this.position;
        fontListAdapter.notifyItemChanged(listPickerDialog.selectedIndex);
        // With a confirm button, the tap only moves the highlight, and DialogButtonListener2
        // delivers the result later.
        if (listPickerDialog.showExtraButton) {
            return;
        }
        listPickerDialog.dismiss();
        Integer valueOf = Integer.valueOf(listPickerDialog.selectedIndex);
        Object obj = listPickerDialog.items.get(listPickerDialog.selectedIndex);
        listPickerDialog.callback.invoke(valueOf, obj);
    }
}

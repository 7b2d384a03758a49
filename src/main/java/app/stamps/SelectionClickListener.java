package app.stamps;

import android.view.View;

import java.util.List;

/**
 * Row click of a list dialog that commits at once (mode 1: StampTextDialog's time-format list):
 * the dialog closes and the row's entry goes to the dialog's callback.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final StampTextDialog dialog;
    public final int position;
    public final int mode;

    public SelectionClickListener(StampTextDialog dialog, int position, int mode) {
        this.dialog = dialog;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        dialog.callback.invoke(((List) dialog.content).get(position));
    }
}

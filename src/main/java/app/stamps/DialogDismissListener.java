/*
 * Click handler for a message dialog whose payload is an IntentPair. Both kinds dismiss the dialog
 * first, and kind 0 then runs the pair's callback when it is non-null.
 */
package app.stamps;

import android.view.View;

import app.dialog.IntentPair;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final MessageDialog dialog;

    public DialogDismissListener(MessageDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MessageDialog dialog = this.dialog;
                dialog.dismiss();
                Runnable alert = ((IntentPair) dialog.payload).callback;
                if (alert != null) {
                    alert.run();
                }
                return;
            }
            default: {
                MessageDialog dialog = this.dialog;
                dialog.dismiss();
                ((IntentPair) dialog.payload).getClass();
                return;
            }
        }
    }

}

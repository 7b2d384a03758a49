/*
 * Wraps a non-cancelable Dialog that shows a message and is built once in the constructor. show
 * and dismiss act only when the dialog's showing state needs to change.
 */
package app.stamps;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

public final class ProgressDialogHelper2 {
    public final Dialog dialog;

    public ProgressDialogHelper2(Context context, String msg) {
        Dialog dialog = new Dialog(context);
        this.dialog = dialog;
        dialog.setContentView((int) 2131493012);
        TextView textView = (TextView) dialog.findViewById(2131297037);
        if (textView != null) {
            textView.setText(msg);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // A ColorDrawable of 0 is fully transparent, so the window's default background is not
            // drawn behind the layout.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setCancelable(false);
    }

    public final void dismiss() {
        Dialog dialog = this.dialog;
        // Any exception from isShowing or dismiss is swallowed, so a repeated or badly timed call
        // does nothing instead of crashing.
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception unused) {
        }
    }


    public final void show() {
        Dialog dialog = this.dialog;
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception unused) {
        }
    }
}

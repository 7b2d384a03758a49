package app.stamps;

import android.view.View;
import android.widget.CheckBox;

import m2.n_2;
import n6.l_2;
import app.util.collections.i_2;

/**
 * Kind 0 is the positive button and any other kind the negative. Both dismiss, then pass the check
 * box state to the matching DialogConfig listener.
 */
public final class CheckBoxConfirmListener implements View.OnClickListener {
    public final int kind;
    public final MessageDialog dialog;

    public CheckBoxConfirmListener(MessageDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MessageDialog dialog = this.dialog;
                dialog.dismiss();
                l_2 positiveListener = ((DialogConfig) dialog.payload).positiveListener;
                // Without a listener the binding is never read, so a missing binding only throws
                // when a listener exists.
                if (positiveListener != null) {
                    n_2 binding = (n_2) dialog.binding;
                    if (binding == null) {
                        i_2.h("binding");
                        throw null;
                    }
                    // binding.y must be the dialog's CheckBox. Its state is still readable after
                    // dismiss.
                    CheckBox checkBox = (CheckBox) binding.y;
                    positiveListener.h(checkBox.isChecked());
                }
                return;
            }
            default: {
                MessageDialog dialog = this.dialog;
                dialog.dismiss();
                l_2 negativeListener = ((DialogConfig) dialog.payload).negativeListener;
                if (negativeListener != null) {
                    n_2 binding = (n_2) dialog.binding;
                    if (binding == null) {
                        i_2.h("binding");
                        throw null;
                    }
                    CheckBox checkBox = (CheckBox) binding.y;
                    negativeListener.h(checkBox.isChecked());
                }
                return;
            }

        }
    }

}

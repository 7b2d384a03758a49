/*
 * Handles the two buttons of a message dialog that has a checkbox. Kind 0 acts as the positive
 * button and any other kind as the negative one. Each click dismisses the dialog first, then reads
 * the DialogConfig in the dialog's payload and, if the matching listener is set, passes it the
 * checkbox state as a Boolean. A null listener makes the click only dismiss.
 */
package app.stamps;

import android.view.View;
import android.widget.CheckBox;

import app.binding.DialogFourMessageBinding;
import kotlin.jvm.functions.Function1;
import app.util.collections.i_2;

public final class CheckBoxConfirmListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 runs the positive listener, and every other value runs the negative
     * one.
     */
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
                // The payload must be a DialogConfig, or this cast throws ClassCastException after
                // the dialog is already dismissed.
                Function1 positiveListener = ((DialogConfig) dialog.payload).positiveListener;
                if (positiveListener != null) {
                    DialogFourMessageBinding binding = (DialogFourMessageBinding) dialog.binding;
                    if (binding == null) {
                        i_2.h("binding");
                        throw null;
                    }
                    // binding.checkbox is the dialog's CheckBox. Its state is still readable after
                    // dismiss.
                    CheckBox checkBox = binding.checkbox;
                    positiveListener.invoke(checkBox.isChecked());
                }
                return;
            }
            default: {
                MessageDialog dialog = this.dialog;
                dialog.dismiss();
                Function1 negativeListener = ((DialogConfig) dialog.payload).negativeListener;
                if (negativeListener != null) {
                    DialogFourMessageBinding binding = (DialogFourMessageBinding) dialog.binding;
                    if (binding == null) {
                        i_2.h("binding");
                        throw null;
                    }
                    CheckBox checkBox = binding.checkbox;
                    negativeListener.invoke(checkBox.isChecked());
                }
                return;
            }

        }
    }

}

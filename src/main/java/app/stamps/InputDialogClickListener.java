/*
 * Handles clicks on StampTextDialog's buttons, choosing the action by mode. Mode 0 reads the text
 * field: if it holds text, the dialog is dismissed and the text goes to the dialog's callback; if
 * it is empty, an error is shown on the field and the dialog stays open. Any other mode only
 * dismisses the dialog.
 */
package app.stamps;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;



public final class InputDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final StampTextDialog dialog;

    public InputDialogClickListener(StampTextDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                StampTextDialog stampTextDialog = this.dialog;
                StampTextDialogBinding inputBinding = (StampTextDialogBinding) stampTextDialog.binding;
                // binding is set after construction. If it is still null, the Kotlin lateinit
                // check throws UninitializedPropertyAccessException, and the throw null that
                // follows only satisfies the compiler.
                if (inputBinding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                String obj = ((EditText) inputBinding.evStampText).getText().toString();
                // TextUtils.isEmpty is true only for null or zero-length text, so a text of spaces
                // passes and is handed on as it is.
                if (TextUtils.isEmpty(obj)) {
                    StampTextDialogBinding inputBinding2 = (StampTextDialogBinding) stampTextDialog.binding;
                    if (inputBinding2 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    String string = stampTextDialog.getContext().getString(2131886450);
                    ((EditText) inputBinding2.evStampText).setError(string);
                    return;
                }
                // The dialog is dismissed before the callback runs, so the callback sees the
                // dialog already closing.
                stampTextDialog.dismiss();
                stampTextDialog.callback.invoke(obj);
                return;
            }

            default:
                this.dialog.dismiss();
                return;
        }
    }

    /** Kotlin's lateinit check, as the code above calls it. */
    private static final class Intrinsics {
        /**
         * Always throws UninitializedPropertyAccessException naming the property, which is why
         * each caller follows it with throw null.
         */
        static void throwUninitializedProperty(String name) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
        }
    }
}

package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.map.timestampcamera.R;

/**
 * The view of AddStampActivity's two dialogs (dialog_dont_show_again): a message, the "don't show
 * again" box whose state SaveDialogStateJob / PermissionDialogStateJob store, and an OK button.
 */
public final class DontShowAgainDialogBinding {
    public final View root;
    public final TextView message;
    public final CheckBox dontShowAgainCheckBox;
    public final TextView okButton;

    private DontShowAgainDialogBinding(View root) {
        this.root = root;
        message = root.findViewById(R.id.tvDialogMessage);
        dontShowAgainCheckBox = root.findViewById(R.id.cbDontShowAgain);
        okButton = root.findViewById(R.id.tvDialogOk);
    }

    public static DontShowAgainDialogBinding inflate(LayoutInflater inflater, int messageId) {
        // Inflated with no parent, so the dialog must set root as its own view.
        DontShowAgainDialogBinding state = new DontShowAgainDialogBinding(inflater.inflate(R.layout.dialog_dont_show_again, null, false));
        // messageId must be a string resource. setText with a missing id throws
        // Resources.NotFoundException.
        state.message.setText(messageId);
        return state;
    }
}

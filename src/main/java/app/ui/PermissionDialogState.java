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
public final class PermissionDialogState {
    public final View root;
    public final TextView message;
    public final CheckBox newLocStampCheckBox;
    public final TextView okButton;

    private PermissionDialogState(View root) {
        this.root = root;
        message = root.findViewById(R.id.tvDialogMessage);
        newLocStampCheckBox = root.findViewById(R.id.cbDontShowAgain);
        okButton = root.findViewById(R.id.tvDialogOk);
    }

    public static PermissionDialogState inflate(LayoutInflater inflater, int messageId) {
        PermissionDialogState state = new PermissionDialogState(inflater.inflate(R.layout.dialog_dont_show_again, null, false));
        state.message.setText(messageId);
        return state;
    }
}

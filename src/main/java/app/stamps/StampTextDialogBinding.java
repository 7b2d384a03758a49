package app.stamps;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of StampTextDialog's one-line text mode (stamp_text_dialog), its fields named after
 * the layout's view ids: the text field, cancel, OK and the title.
 */
public final class StampTextDialogBinding {
    public final ConstraintLayout root;
    public final EditText evStampText;
    public final TextView tvCancel;
    public final TextView tvOK;
    public final TextView tvTitle;

    /**
     * The constructor stores each view as given, and the fields are final, so a binding keeps the
     * same views for its whole life.
     */
    public StampTextDialogBinding(ConstraintLayout root, EditText evStampText, TextView tvCancel, TextView tvOK, TextView tvTitle) {
        this.root = root;
        this.evStampText = evStampText;
        this.tvCancel = tvCancel;
        this.tvOK = tvOK;
        this.tvTitle = tvTitle;
    }
}

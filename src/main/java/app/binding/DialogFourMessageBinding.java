package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.map.timestampcamera.R;

/**
 * View binding of R.layout.dialog_four_message, MessageDialog's confirm layout (mode 1): title,
 * message, the "don't show again" box and two buttons.
 */
public final class DialogFourMessageBinding {
    public final View root;
    public final TextView titleText;
    public final TextView messageText;
    public final CheckBox checkbox;
    public final TextView positiveButton;
    public final TextView negativeButton;

    private DialogFourMessageBinding(View root) {
        this.root = root;
        // A missing id leaves its field null, with no error until the field is used.
        titleText = root.findViewById(R.id.tv_message_dialog_title);
        messageText = root.findViewById(R.id.tv_message_dialog_message);
        checkbox = root.findViewById(R.id.cb_message_dialog);
        positiveButton = root.findViewById(R.id.tv_message_dialog_positive);
        negativeButton = root.findViewById(R.id.tv_message_dialog_negative);
    }

    /** Inflates dialog_four_message (added to parent when attachToParent) and binds its views. */
    public static DialogFourMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned root is the layout's own view rather than
        // parent; it is added by hand only when asked.
        View root = inflater.inflate(R.layout.dialog_four_message, parent, false);
        // parent must not be null when attachToParent is set.
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogFourMessageBinding(root);
    }
}

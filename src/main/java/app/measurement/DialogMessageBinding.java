package app.measurement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.map.timestampcamera.R;

/**
 * A view binding shared by several layouts (kind tells which). Kind 7: item_bucket, an album row
 * of the gallery with its cover (thumbnail) and name. Kind 9: dialog_message, MessageDialog's
 * message layout (mode 0) with its two buttons and the banner container (inflate). Kind 8:
 * spacing_dialog, StampsDialog's list of stamp groups with its cancel and confirm buttons.
 */
public final class DialogMessageBinding {
    public final int kind;
    public final View root;
    public final View thumbnail;
    public final View name;
    public final View positiveButton;
    public final View negativeButton;
    public final ViewGroup adContainer;
    public final RecyclerView recyclerView;
    public final View cancelButton;
    public final View confirmButton;

    /**
     * Kind 7 (item_bucket): only thumbnail and name are set; every other view field stays null.
     */
    public DialogMessageBinding(ConstraintLayout root, ImageView thumbnail, TextView name, int kind) {
        this.kind = kind;
        this.root = root;
        this.thumbnail = thumbnail;
        this.name = name;
        this.positiveButton = null;
        this.negativeButton = null;
        this.adContainer = null;
        this.recyclerView = null;
        this.cancelButton = null;
        this.confirmButton = null;
    }

    /**
     * Kind 8 (spacing_dialog): the list and the cancel and confirm buttons are set; thumbnail,
     * name, both message buttons and adContainer stay null.
     */
    public DialogMessageBinding(ConstraintLayout root, RecyclerView recyclerView, TextView cancelButton, TextView confirmButton, int kind) {
        this.kind = kind;
        this.root = root;
        this.thumbnail = null;
        this.name = null;
        this.positiveButton = null;
        this.negativeButton = null;
        this.adContainer = null;
        this.recyclerView = recyclerView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    /**
     * Always kind 9. The buttons and ad container are looked up by id under root, so each is null
     * if the layout lacks that id.
     */
    private DialogMessageBinding(View root) {
        this.kind = 9;
        this.root = root;
        this.thumbnail = null;
        this.name = null;
        this.positiveButton = root.findViewById(R.id.tv_message_positive);
        this.negativeButton = root.findViewById(R.id.tv_message_negative);
        this.adContainer = root.findViewById(R.id.fl_message_ad_container);
        this.recyclerView = null;
        this.cancelButton = null;
        this.confirmButton = null;
    }

    /** Inflates dialog_message (added to parent when attachToParent) and binds it as kind 9. */
    public static DialogMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the layout's own root. Attaching here would make inflate
        // return parent instead. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogMessageBinding(root);
    }
}

package app.measurement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view binding shared by several layouts (kind tells which). Kind 7: item_bucket, an album row
 * of the gallery with its cover (thumbnail) and name.
 */
public final class DialogMessageBinding {
    public final int kind;
    public final View root;
    public final View thumbnail;
    public final View name;

    public DialogMessageBinding(ConstraintLayout root, ImageView thumbnail, TextView name, int kind) {
        this.kind = kind;
        this.root = root;
        this.thumbnail = thumbnail;
        this.name = name;
    }
}

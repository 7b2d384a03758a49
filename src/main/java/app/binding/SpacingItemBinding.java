package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of R.layout.spacing_item (kind 24), a row of the stamp order and spacing dialog:
 * position (first), spacing (second), drag handle (third) and the group's name (fourth).
 */
public final class SpacingItemBinding {
    public final int kind;
    /**
     * The fields are typed View, so callers cast them back to the EditText, ImageView or TextView
     * the constructor received.
     */
    public final View root, first, second, third, fourth;

    public SpacingItemBinding(LinearLayout root, EditText first, EditText second, ImageView third, TextView fourth, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}

package app.stamps;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of StampTextDialog's one-line text mode (stamp_text_dialog), under the name its
 * users give it: y the text field, A cancel, B OK, C the title. The last constructor argument is
 * the merge id R8 gave the binding classes, unused.
 */
public final class kd {
    public final ConstraintLayout root;
    public final EditText y;
    public final TextView A;
    public final TextView B;
    public final TextView C;

    public kd(ConstraintLayout root, EditText y, TextView a, TextView b, TextView c, int mergeId) {
        this.root = root;
        this.y = y;
        this.A = a;
        this.B = b;
        this.C = c;
    }
}

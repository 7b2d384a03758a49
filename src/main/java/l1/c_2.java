package l1;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_images_grid as ImageGridFragment holds it: root y_3, recycler A.
 */
public final class c_2 {
    public final int kind;
    public final ConstraintLayout y_3;
    public final RecyclerView A;

    public c_2(int kind, ConstraintLayout root, RecyclerView recyclerView) {
        this.kind = kind;
        this.y_3 = root;
        this.A = recyclerView;
    }
}

package grid;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_images_grid as the photo grid (ImageGridFragment) holds it.
 */
public final class ImageGridBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    /**
     * The views are stored as given; kind is only kept as a field.
     */
    public ImageGridBinding(int kind, ConstraintLayout root, RecyclerView recyclerView) {
        this.kind = kind;
        this.root = root;
        this.recyclerView = recyclerView;
    }
}

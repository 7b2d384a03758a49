package grid;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_images_grid as the albums tab (AlbumGridFragment) holds it.
 */
public final class AlbumGridBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    /**
     * The views are stored as given, with no lookups, so the caller must pass both from one
     * inflated layout.
     */
    public AlbumGridBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}

package grid;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_images_grid as the albums tab (ImageGridFragment2) holds it.
 */
public final class ImageGridBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public ImageGridBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}

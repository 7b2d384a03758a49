/*
 * Registered as a layout listener on the grid's RecyclerView; it acts after the first layout pass
 * and then removes itself.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Once the grid is laid out, scrolls it to the photo last shown in the pager (currentImageId).
 */
public final class GridScrollToCurrent implements View.OnLayoutChangeListener {
    public final ImageGridFragment fragment;

    public GridScrollToCurrent(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so that later layout passes don't scroll the grid back to this photo
        // again.
        view.removeOnLayoutChangeListener(this);
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) view).getLayoutManager();
        GalleryGridAdapter adapter = this.fragment.adapter;
        if (layoutManager != null) {
            int position = adapter != null ? adapter.findPositionById(this.fragment.getViewModel().currentImageId) : 0;
            // With no adapter, or a negative position, the grid scrolls to the top.
            layoutManager.scrollToPosition(Math.max(position, 0));
        }
    }
}

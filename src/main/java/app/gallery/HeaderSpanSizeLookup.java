/*
 * Lets ImageGridFragment's three-column grid make rows of view type 0 full width; while the
 * fragment's adapter is still null, every position takes one column.
 */
package app.gallery;

public final class HeaderSpanSizeLookup extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final ImageGridFragment fragment;

    public HeaderSpanSizeLookup(ImageGridFragment imageGridFragment) {
        super();
        this.fragment = imageGridFragment;
    }

    // Rows of view type 0 take all three grid columns
    @Override
    public final int getSpanSize(int position) {
        GalleryGridAdapter stampSession = this.fragment.adapter;
        if (stampSession == null || stampSession.getItemViewType(position) != 0) {
            return 1;
        }
        return 3;
    }
}

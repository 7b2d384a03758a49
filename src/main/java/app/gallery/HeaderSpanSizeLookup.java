package app.gallery;

public final class HeaderSpanSizeLookup extends A1.e_2 {
    public final ImageGridFragment fragment;

    public HeaderSpanSizeLookup(ImageGridFragment imageGridFragment) {
        super(1);
        this.fragment = imageGridFragment;
    }

    // Rows of view type 0 take all three grid columns
    @Override // A1.e_2
    public final int k(int i) {
        StampSession stampSession = this.fragment.adapter;
        // Before the adapter exists, every position spans a single column.
        if (stampSession == null || stampSession.c(i) != 0) {
            return 1;
        }
        return 3;
    }
}

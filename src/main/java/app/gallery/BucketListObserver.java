/*
 * Observes the album list and, on each emission, rewrites the grid adapter's pending list in
 * place, then asks the adapter to redraw everything.
 */
package app.gallery;

import androidx.lifecycle.Observer;

import app.comparators.SortComparator;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Fills the albums tab from ImageViewModel.bucketList, sorted by name.
 */
public final class BucketListObserver implements Observer<Object> {
    public final AlbumGridFragment fragment;

    public BucketListObserver(AlbumGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        GalleryGridAdapter adapter = this.fragment.adapter;
        // Nothing happens until the fragment has created its adapter; a null emission leaves the
        // albums last shown.
        if (adapter == null || value == null) {
            return;
        }
        ArrayList pending = (ArrayList) adapter.pending;
        pending.clear();
        pending.addAll((Collection) value);
        CollectionsKt.sortWith(pending, new SortComparator(10));
        adapter.notifyDataSetChanged();
    }
}

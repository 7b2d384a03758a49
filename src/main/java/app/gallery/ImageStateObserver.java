/*
 * Observes two ImageViewModel flows for GalleryTabsFragment, which creates one instance per flow:
 * index 0 for refreshState and index 1 for deleteState. For deletion events it looks up the grid
 * by the pager's fragment tag instead of holding a reference to it, so an event that arrives
 * before the grid page exists changes nothing.
 */
package app.gallery;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.map.timestampcamera.R;

import app.collect.PermissionResultHandler;
import androidx.fragment.app.Fragment;

/**
 * Index 0 reacts to refreshState by calling startPostponedEnterTransition(). Any other index applies delete events to the grid
 * on the first page.
 */
public final class ImageStateObserver implements Function1 {
    public final int index;
    public final GalleryTabsFragment fragment;

    public ImageStateObserver(GalleryTabsFragment galleryTabsFragment, int index) {
        this.index = index;
        this.fragment = galleryTabsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                ((Boolean) obj).booleanValue();
                this.fragment.startPostponedEnterTransition();
                return Unit.INSTANCE;
            default:
                SelectionEvent selectionEvent = (SelectionEvent) obj;
                Intrinsics.checkNotNullParameter(selectionEvent, "it");
                Fragment hostFragment = this.fragment;
                hostFragment.getClass();
                // ClearSelectionEvent changes nothing here; GalleryUpdateHandler handles it for
                // the pager.
                if (!selectionEvent.equals(ClearSelectionEvent.INSTANCE)) {
                    if (!(selectionEvent instanceof ImageDeleted)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Collection collection = ((ImageDeleted) selectionEvent).imageDeletedList;
                    Intrinsics.checkNotNullParameter(collection, "removedImageList");
                    // "f0" is the tag of the first pager page
                    Fragment firstPage = hostFragment.getChildFragmentManager().findFragmentByTag("f0");
                    // If the first page isn't an ImageGridFragment, or hasn't been created yet,
                    // the event is dropped.
                    if (firstPage instanceof ImageGridFragment) {
                        ImageGridFragment imageGridFragment = (ImageGridFragment) firstPage;
                        imageGridFragment.getClass();
                        // An empty list shows the selectImagesFirst toast on the grid and redraws
                        // it unchanged.
                        if (collection.isEmpty()) {
                            PermissionResultHandler.showFragmentToast(R.string.selectImagesFirst, imageGridFragment);
                            GalleryGridAdapter gridAdapter = imageGridFragment.adapter;
                            if (gridAdapter != null) {
                                gridAdapter.notifyDataSetChanged();
                            }
                        } else {
                            GalleryGridAdapter stampSession2 = imageGridFragment.adapter;
                            if (stampSession2 != null) {
                                List items = (List) stampSession2.items;
                                // Edits the adapter's own items list, then redraws; for example,
                                // 10 items with 3 deleted leave 7.
                                if (!items.isEmpty()) {
                                    items.removeAll(collection);
                                    stampSession2.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

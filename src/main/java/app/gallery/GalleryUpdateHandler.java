/*
 * Reacts to events for ImagePagerFragment, the pager that shows one image per page. The selection
 * branch either launches AddStampActivity for the image on the current page or removes deleted
 * images from the pager's list. The list branch replaces the pager's images and moves to the page
 * holding currentImageId, resetting that id to 0 when its image is gone. Both branches read the
 * fragment's adapter and binding, so they need the pager's view to exist; a null binding throws an
 * uninitialized-property error.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.map.timestampcamera.R;
import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.pojo.Image;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.collect.PermissionResultHandler;

/**
 * Index 0 handles selection events for the pager. Any other index loads a new image list and
 * restores the page for currentImageId.
 */
public final class GalleryUpdateHandler implements Function1 {
    public final int index;
    public final ImagePagerFragment fragment;

    public GalleryUpdateHandler(ImagePagerFragment imagePagerFragment, int index) {
        this.index = index;
        this.fragment = imagePagerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer num;
        Unit unit = Unit.INSTANCE;
        Image image = null;
        ImagePagerFragment imagePagerFragment = this.fragment;
        switch (this.index) {
            case 0:
                SelectionEvent selectionEvent = (SelectionEvent) obj;
                Intrinsics.checkNotNullParameter(selectionEvent, "it");
                imagePagerFragment.getClass();
                // On ClearSelectionEvent the image on the current page is sent to AddStampActivity
                // under "extra_image_data".
                if (selectionEvent.equals(ClearSelectionEvent.INSTANCE)) {
                    ImagePagerAdapter imagePagerAdapter = imagePagerFragment.adapter;
                    if (imagePagerAdapter != null) {
                        bindings.ImagePagerBinding pagerBinding = imagePagerFragment.binding;
                        if (pagerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int currentItem = ((ViewPager2) pagerBinding.pager).getCurrentItem();
                        ArrayList arrayList = imagePagerAdapter.images;
                        // getCurrentItem() indexes straight into the adapter's list; an empty list
                        // leaves image null instead of reading past the end.
                        if (!arrayList.isEmpty()) {
                            image = (Image) arrayList.get(currentItem);
                        }
                    }
                    // No adapter or no pages means there is no image, so the selectImagesFirst
                    // toast is shown and nothing is launched.
                    if (image == null) {
                        PermissionResultHandler.showFragmentToast(R.string.selectImagesFirst, imagePagerFragment);
                        return unit;
                    }
                    Context context = imagePagerFragment.requireHostContext();
                    Intent intent = new Intent(context, AddStampActivity.class);
                    intent.putExtra("extra_image_data", image);
                    imagePagerFragment.requestLauncher.launch(intent);
                } else {
                    // Any SelectionEvent subtype other than ClearSelectionEvent and ImageDeleted
                    // throws NoWhenBranchMatchedException.
                    if (!(selectionEvent instanceof ImageDeleted)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Collection collection = ((ImageDeleted) selectionEvent).imageDeletedList;
                    // An empty deletion list shows the selectImagesFirst toast and redraws the
                    // pager without changing its list.
                    if (collection.isEmpty()) {
                        PermissionResultHandler.showFragmentToast(R.string.selectImagesFirst, imagePagerFragment);
                        ImagePagerAdapter pagerAdapter = imagePagerFragment.adapter;
                        if (pagerAdapter != null) {
                            pagerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ImagePagerAdapter imagePagerAdapter2 = imagePagerFragment.adapter;
                        if (imagePagerAdapter2 != null) {
                            ArrayList arrayList2 = imagePagerAdapter2.images;
                            if (!arrayList2.isEmpty()) {
                                // removeAll drops every list element equal to one in the deleted
                                // collection; for example, deleting 2 of 5 pages leaves 3.
                                arrayList2.removeAll(collection);
                                imagePagerAdapter2.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return unit;
            default:
                List list = (List) obj;
                ImagePagerAdapter imagePagerAdapter3 = imagePagerFragment.adapter;
                if (imagePagerAdapter3 != null) {
                    ArrayList arrayList3 = imagePagerAdapter3.images;
                    // The old list is cleared first, so the new list replaces it in place; a null
                    // list leaves the pager with no pages.
                    arrayList3.clear();
                    if (list == null) {
                        imagePagerAdapter3.notifyDataSetChanged();
                    } else {
                        arrayList3.addAll(list);
                        imagePagerAdapter3.notifyDataSetChanged();
                    }
                }
                ImagePagerAdapter imagePagerAdapter4 = imagePagerFragment.adapter;
                if (imagePagerAdapter4 != null) {
                    // Finds the index of the image whose id equals currentImageId. The result is -1
                    // when no image matches and null when there is no adapter.
                    long j = imagePagerFragment.getViewModel().currentImageId;
                    Iterator it = imagePagerAdapter4.images.iterator();
                    int i2 = 0;
                    while (true) {
                        if (it.hasNext()) {
                            if (((Image) it.next()).getId() == j) {
                                num = Integer.valueOf(i2);
                                break;
                            }
                            i2++;
                        } else {
                            // For example, images with ids 7, 9 and 42 and a currentImageId of 42
                            // give 2, while a currentImageId of 5 gives -1.
                            num = -1;
                            break;
                        }
                    }
                } else {
                    num = null;
                }
                // Fall back to the first page when the remembered image is gone
                if (num == null || num.intValue() < 0) {
                    num = 0;
                    // currentImageId is also reset to 0, so SharedElementMapper then looks up the tag
                    // "f0".
                    imagePagerFragment.getViewModel().currentImageId = 0L;
                }
                bindings.ImagePagerBinding pagerBinding2 = imagePagerFragment.binding;
                if (pagerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) pagerBinding2.pager).setCurrentItem(num, false);
                return unit;
        }
    }
}

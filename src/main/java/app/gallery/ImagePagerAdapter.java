/*
 * Supplies one ImageDetailFragment page per image to a fragment-state pager and uses each image's
 * id as the stable item id. createFragment passes the image in the page's arguments and hands
 * every page the same onImageTap callback.
 */
package app.gallery;

import android.os.Bundle;

import com.map.timestampcamera.pojo.Image;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import pager.BaseStateAdapter;
import fragment.BaseFragment;
import app.util.collections.Intrinsics;

public final class ImagePagerAdapter extends BaseStateAdapter {

    /**
     * Starts empty; getItemCount, getItemId and createFragment all read it, and the last two index
     * it by position, so positions must be within its size.
     */
    public final ArrayList images;
    public final Function0 onImageTap;

    public ImagePagerAdapter(ImagePagerFragment fragment, Function0 onImageTap) {
        super(fragment.getChildFragmentManager(), fragment.lifecycleRegistry);
        this.onImageTap = onImageTap;
        this.images = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final long getItemId(int position) {
        long imageId = ((Image) this.images.get(position)).getId();
        return imageId;
    }

    /**
     * Scans the list for a matching id, so the check is linear in the number of images; an empty
     * list gives false.
     */
    @Override
    public final boolean containsItemId(long itemId) {
        if (this.images == null || !this.images.isEmpty()) {
            for (Image image : (ArrayList<Image>) this.images) {
                if (image.getId() == itemId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final BaseFragment createFragment(int position) {
        Object imageObj = this.images.get(position);
        Intrinsics.checkNotNullExpressionValue(imageObj, "get(...)");
        Image image = (Image) imageObj;
        Function0 onImageTap = this.onImageTap;
        Intrinsics.checkNotNullParameter(onImageTap, "onImageTap");
        ImageDetailFragment fragment = new ImageDetailFragment();
        // The callback is set on the field, not stored in the arguments bundle.
        fragment.onImageTap = onImageTap;
        Bundle args = new Bundle();
        args.putParcelable("image_obj", image);
        fragment.setArguments(args);
        return fragment;
    }
}

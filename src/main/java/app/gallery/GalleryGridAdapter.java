/*
 * Backs two different RecyclerView lists with one class, chosen by the constructor. Mode 0 shows
 * image buckets, each with a rounded cover thumbnail and a name. Mode 1 shows a grid that mixes
 * date headers with image cells that have selection, checkbox and video-badge states. The loosely
 * typed fields hold different objects in each mode, and every override switches on the mode and
 * casts them to match, so reading a field in the wrong mode fails with ClassCastException.
 * Thumbnails load through Glide, and click listeners are built on each bind from the row's
 * position and image.
 */
package app.gallery;

import app.clicks.BucketClickListener;
import androidx.collection.ArraySet;
import app.comparators.SortComparator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import app.measurement.DialogMessageBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.settings.LocaleSupplier;
import kotlin.collections.CollectionsKt;
import app.stamps.ImageClickListener;
import app.state.DateHeaderBinding;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;
import app.views.ImageCellBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.map.timestampcamera.R;
import com.map.timestampcamera.pojo.Image;
import com.map.timestampcamera.pojo.ImageBucket;
import com.map.timestampcamera.pojo.ImageGridHeader;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GalleryGridAdapter extends RecyclerView.Adapter {
    /**
     * Adapter mode, fixed by the constructor: 0 for buckets, 1 for images. It is not the per-row
     * view type.
     */
    public final int viewType;
    /**
     * A Context in mode 0, the ImageGridFragment in mode 1.
     */
    public final Object host;
    public final ImageViewModel viewModel;
    /**
     * The AlbumGridFragment in mode 0; the list of header and image rows in mode 1.
     */
    public final Object items;
    public final LayoutInflater inflater;
    /**
     * The ArrayList of buckets in mode 0; an AtomicBoolean in mode 1.
     */
    public final Serializable pending;

    // Bucket list adapter
    public GalleryGridAdapter(
            Context context,
            AlbumGridFragment albumGridFragment,
            ImageViewModel viewModel) {
        super();
        this.viewType = 0;
        // The bucket list is copied from a new empty set, so it starts with zero rows.
        ArraySet prefillContacts = new ArraySet(0);
        Intrinsics.checkNotNullParameter(viewModel, "galleryImageViewModel");
        this.host = context;
        this.items = albumGridFragment;
        this.viewModel = viewModel;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
        this.pending = new ArrayList<>();
        ((ArrayList) this.pending).addAll(prefillContacts);
        CollectionsKt.sortWith((List) this.pending, new SortComparator(10));
    }

    // Image adapter
    public GalleryGridAdapter(
            Context context,
            ImageGridFragment galleryFragment,
            ImageViewModel viewModel) {
        super();
        this.viewType = 1;
        // The row list starts empty in image mode.
        ArrayList<ItemCountProvider> images = new ArrayList<>();
        Intrinsics.checkNotNullParameter(viewModel, "galleryImageViewModel");
        this.host = galleryFragment;
        this.viewModel = viewModel;
        this.items = images;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
        this.pending = new AtomicBoolean();
    }

    @Override
    public final int getItemCount() {
        // Mode 0 counts the buckets in pending; any other mode counts the rows in items.
        switch (viewType) {
            case 0:
                return ((ArrayList) this.pending).size();
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 1:
                // Each row's getCount() becomes its view type. onCreateViewHolder makes a date
                // header for 0 and an image cell for any other value.
                return ((ItemCountProvider) ((List) this.items).get(position)).getCount();
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0:
                {
                    BucketViewHolder bucketViewHolder = (BucketViewHolder) viewHolder;
                    GalleryGridAdapter bucketAdapter = bucketViewHolder.adapter;
                    // The bucket is read through the holder's adapter, which is this adapter
                    // because onCreateViewHolder passes this.
                    ImageBucket bucket = (ImageBucket) ((ArrayList) bucketAdapter.pending).get(position);
                    DialogMessageBinding bucketBinding = bucketViewHolder.binding;
                    ((TextView) bucketBinding.name).setText(bucket.getName());
                    // Glide.with on the fragment ties the load to that fragment's lifecycle.
                    BaseRequestOptions thumbnailRequest = Glide.with((AlbumGridFragment) bucketAdapter.items)
                            .load(bucket.getCoverUri())
                            .apply(new RequestOptions());
                    // Center crop runs first, then rounded corners whose radius is the dimension
                    // resource truncated to whole pixels.
                    Transformation[] transforms = {new CenterCrop(),
                            new RoundedCorners((int) ((Context) bucketAdapter.host).getResources().getDimension(2131165268))};
                    ((RequestBuilder) thumbnailRequest.transform(new MultiTransformation(transforms)))
                            .into((ImageView) bucketBinding.thumbnail);
                    // Each bucket row gets a BucketClickListener built from 1, this adapter and
                    // the bound bucket.
                    BucketClickListener bucketClickListener = new BucketClickListener(1, bucketAdapter, bucket);
                    ((ConstraintLayout) bucketBinding.root).setOnClickListener(bucketClickListener);
                    return;
                }
            default:
                // Rows are bound by holder class. A header holder whose row is not an
                // ImageGridHeader, or an image holder whose row is not an Image, is left
                // unchanged.
                if (viewHolder instanceof HeaderViewHolder) {
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                    ItemCountProvider itemCountProvider =
                            (ItemCountProvider) ((List) headerViewHolder.adapter.items).get(position);
                    if (itemCountProvider instanceof ImageGridHeader) {
                        ImageGridHeader imageGridHeader = (ImageGridHeader) itemCountProvider;
                        TextView headerView = (TextView) headerViewHolder.binding.text;
                        long dateMillis = imageGridHeader.getDateMillis();
                        // Construct the date format, example: Sat, Nov 01, 2014
                        Locale locale;
                        try {
                            // runBlocking blocks the binding thread until the LocaleSupplier
                            // coroutine finishes and uses its result as the locale. If the thread
                            // is interrupted, the interrupt flag is restored and the default
                            // locale is used.
                            locale = (Locale) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LocaleSupplier(2, null));
                        } catch (InterruptedException interrupted) {
                            Thread.currentThread().interrupt();
                            locale = Locale.getDefault();
                        }
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                "EEE, MMM dd, yyyy",
                                locale);
                        String str = simpleDateFormat.format(new Date(dateMillis));
                        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                        headerView.setText(str);
                    }
                } else if (viewHolder instanceof ImageViewHolder) {
                    ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
                    GalleryGridAdapter adapter = imageViewHolder.adapter;
                    ItemCountProvider itemCountProvider =
                            (ItemCountProvider) ((List) adapter.items).get(position);
                    if (itemCountProvider instanceof Image) {
                        Image image = (Image) itemCountProvider;
                        // The bound position is written into the Image, so it reflects the latest
                        // bind of that row.
                        image.setPosition(position);
                        ImageCellBinding viewBinding = imageViewHolder.binding;
                        ImageView imageView = (ImageView) viewBinding.thumbnail;
                        String valueOf = String.valueOf(image.getId());
                        // The image id as text becomes the thumbnail's transition name, so cell
                        // names are unique whenever image ids are.
                        ViewCompat.setTransitionName(imageView, valueOf);
                        RequestBuilder loaded = Glide.with((ImageGridFragment) adapter.host).load(image.getUri());
                        // ThumbnailReadyListener is attached to the load of the image URI, which
                        // is center-cropped into the cell.
                        RequestBuilder loaded2 = loaded.listener(new ThumbnailReadyListener(adapter, image));
                        BaseRequestOptions dirImageQuery = new RequestOptions();
                        RequestBuilder loadThumbnailImage = loaded2.apply(
                                dirImageQuery.centerCrop());
                        loadThumbnailImage.into(imageView);
                        // New click and long-click listeners are built on every bind with the
                        // current position and image.
                        imageView.setOnClickListener(
                                new ImageClickListener(adapter, imageViewHolder, position, image));

                        boolean selectionActive = adapter.viewModel.isSelectionActive();
                        View overlay = (View) viewBinding.overlay;
                        View frame = (View) viewBinding.frame;
                        ImageView checkbox = (ImageView) viewBinding.checkbox;
                        // Selection mode shows or hides checkbox, frame and overlay together; 0 is
                        // View.VISIBLE and 8 is View.GONE.
                        if (selectionActive) {
                            checkbox.setVisibility(0);
                            frame.setVisibility(0);
                            overlay.setVisibility(0);
                        } else {
                            checkbox.setVisibility(8);
                            frame.setVisibility(8);
                            overlay.setVisibility(8);
                        }
                        // The selected state then overrides frame and overlay. In selection mode
                        // an unselected image keeps only its visible, unchecked checkbox. A
                        // selected image shows frame and overlay even outside selection mode.
                        if (image.isSelected()) {
                            checkbox.setSelected(true);
                            frame.setVisibility(0);
                            overlay.setVisibility(0);
                        } else {
                            overlay.setVisibility(8);
                            checkbox.setSelected(false);
                            frame.setVisibility(8);
                        }
                        imageView.setOnLongClickListener(
                                new ImageLongClickListener(imageViewHolder, position, image));
                        // The video badge shows only for video images.
                        if (image.isVideo()) {
                            ((ImageView) viewBinding.videoIcon).setVisibility(0);
                        } else {
                            ((ImageView) viewBinding.videoIcon).setVisibility(8);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (this.viewType) {
            case 0:
                {
                    // missingId holds the id that is reported if the next lookup fails, so the
                    // exception names the first absent view.
                    View view = this.inflater.inflate(2131492936, parent, false);
                    int missingId = 2131296622;
                    ImageView thumbnail = (ImageView) view.findViewById(R.id.iv_bucket_cover);
                    if (thumbnail != null) {
                        missingId = 2131297012;
                        TextView name = (TextView) view.findViewById(R.id.tv_bucket_name);
                        if (name != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            DialogMessageBinding binding = new DialogMessageBinding(root, thumbnail, name, 7);
                            return new BucketViewHolder(this, binding);
                        }
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            default:
                {
                    LayoutInflater inflater = this.inflater;
                    // This is RecyclerView's per-row view type from getItemViewType, not the
                    // adapter mode: 0 inflates a header, and anything else inflates an image cell.
                    if (viewType != 0) {
                        View view = inflater.inflate(2131492938, parent, false);
                        int missingId = 2131296632;
                        ImageView thumbnail = (ImageView) view.findViewById(R.id.image_check_box_view);
                        if (thumbnail != null) {
                            missingId = 2131296646;
                            ImageView checkbox = (ImageView) view.findViewById(R.id.iv_checkbox);
                            if (checkbox != null) {
                                missingId = 2131296647;
                                View frame = view.findViewById(R.id.iv_frame);
                                if (frame != null) {
                                    missingId = 2131296657;
                                    ImageView videoIcon = (ImageView) view.findViewById(R.id.iv_video_badge);
                                    if (videoIcon != null) {
                                        missingId = 2131297002;
                                        View overlay = view.findViewById(R.id.tint_overlay);
                                        if (overlay != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            ImageCellBinding inflate = new ImageCellBinding(
                                                    root, thumbnail, checkbox, frame, videoIcon, overlay, 4);
                                            return new ImageViewHolder(this, inflate);
                                        }
                                    }
                                }
                            }
                        }
                        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                        throw new NullPointerException(message);
                    }
                    View view = inflater.inflate(2131492937, parent, false);
                    if (view == null) {
                        throw new NullPointerException("rootView");
                    }
                    // The header layout's root is itself the TextView, so it is passed as both
                    // root and text view.
                    TextView headerView = (TextView) view;
                    return new HeaderViewHolder(this, new DateHeaderBinding(headerView, headerView));
                }
        }
    }

    /**
     * Scans rows in order and returns the index of the first Image with this id, counting header
     * rows, so the result is an adapter position; it returns -1 when no row matches. It only works
     * in mode 1, where items is a list.
     */
    public int findPositionById(long imageId) {
        List<ItemCountProvider> items = (List<ItemCountProvider>) this.items;
        int count = 0;
        for (ItemCountProvider itm : items) {
            if (itm instanceof Image && ((Image) itm).getId() == imageId) return count;
            count++;
        }
        return -1;
    }
}

/*
 * Shows a single gallery item, either a still in a zoomable PhotoView or a video in a
 * CustomVideoView, with a stamp layout and progress bar over it. The item arrives as a parcelable
 * under "image_obj" in the arguments and is read in onCreateView. onViewCreated sets the
 * transition name, loads stills through Glide or releases the parent's postponed transition for
 * videos, wires taps, and observes stamps only when the ImageViewModel has selected images.
 * onResume prepares the video only if the media store still has its row, and onPause stops
 * playback.
 */
package app.gallery;

import kotlin.io.CloseableKt;
import app.compat.LazyFactory;
import app.compat.ViewBinder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.github.chrisbanes.photoview.PhotoView;
import com.map.timestampcamera.customview.CustomVideoView;
import com.map.timestampcamera.customview.DrawStampLayout;
import com.map.timestampcamera.pojo.Image;

import java.util.WeakHashMap;

import app.tasks.ProviderLambda;
import kotlin.jvm.functions.Function0;
import click.ClickAction;
import views.ViewNameSetter;
import views.ViewTags;
import kotlin.Lazy;
import app.stamps.VideoPreparedListener;
import app.callbacks.StampObserver;
import factory.ViewModelFactoryLambda;
import cell.VideoViewBinding;
import app.camera.ViewModelStoreLambda;
import viewmodel.ViewModelLazy;
import app.util.collections.Intrinsics;
import app.util.collections.KClassRef;
import internal.Reflection;
import fragment.BaseFragment;
import androidx.lifecycle.LifecycleOwner;
import app.settings.ErrorReporter;
import app.settings.MediaStoreUtils;
import app.camera.work.StampViewModel;

public final class ImageDetailFragment extends BaseFragment {

    /**
     * Null when the fragment has no arguments or no "image_obj" entry; onResume then does nothing
     * and onViewCreated uses the transition name "null".
     */
    public Image image;
    /**
     * Holds the inflated root and its progress bar, photo view, stamp layout and video view; it is
     * set in onCreateView, and every reader throws an uninitialized-property error while it is
     * null.
     */
    public ViewModelLazy binding;
    /**
     * Static, so every instance shares it, and it holds the time of the most recent onCreateView
     * across all pages.
     */
    public static long loadStartMillis;
    public final ViewModelLazy viewModel;
    /**
     * Assigned by ImagePagerAdapter after construction rather than passed through the arguments.
     */
    public Function0 onImageTap;
    public final ViewModelLazy activityViewModel;
    /**
     * Kept as one instance, so the same observer object is registered each time the view is
     * created.
     */
    public final StampObserver stateObserver;

    public ImageDetailFragment() {
        ProviderGetter ownerGetter = new ProviderGetter(this, 3);
        // One Lazy is shared by the store and extras producers and by the factory, so all three
        // resolve the same owner.
        final Lazy lazy = LazyFactory.create(new ProviderLambda(9, ownerGetter));
        KClassRef viewModelClass = Reflection.getOrCreateKotlinClass(StampViewModel.class);
        ViewModelStoreLambda storeProducer = new ViewModelStoreLambda(lazy, 4);
        ViewModelStoreLambda stateProducer = new ViewModelStoreLambda(lazy, 5);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(5, this, lazy);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, stateProducer);
        KClassRef viewModelClass2 = Reflection.getOrCreateKotlinClass(ImageViewModel.class);
        ProviderGetter storeProducer2 = new ProviderGetter(this, 0);
        ProviderGetter stateProducer2 = new ProviderGetter(this, 2);
        ProviderGetter factoryProducer2 = new ProviderGetter(this, 1);
        // Resolved only when first read, which happens in onViewCreated.
        this.activityViewModel = new ViewModelLazy(viewModelClass2, storeProducer2, stateProducer2, factoryProducer2);
        this.stateObserver = new StampObserver(2, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so the root's own layout parameters are not resolved against a
        // container; the fragment manager attaches the returned view.
        View inflate = inflater.inflate(2131492935, null, false);
        int id = 2131296609;

        // id is updated before each lookup, so when a child is missing the NullPointerException at
        // the end names the resource that failed.
        ProgressBar progressBar = (ProgressBar) ViewBinder.find(inflate, id);
        if (progressBar != null) {
            id = 2131296632;

            PhotoView photoView = (PhotoView) ViewBinder.find(inflate, id);
            if (photoView != null) {
                id = 2131296847;

                DrawStampLayout stampsLayout = (DrawStampLayout) ViewBinder.find(inflate, id);
                if (stampsLayout != null) {
                    id = 2131297129;

                    CustomVideoView videoView = (CustomVideoView) ViewBinder.find(inflate, id);
                    if (videoView != null) {
                        // Built only when all four children are found; the root is cast to
                        // RelativeLayout, so the layout's root must be of that type.
                        this.binding = new ViewModelLazy((RelativeLayout) inflate, progressBar, photoView, stampsLayout, videoView, 23);
                        Bundle args = getArguments();
                        if (args != null) {
                            // Read here, before onViewCreated and onResume use it.
                            this.image = (Image) args.getParcelable("image_obj");
                        }
                        // Records when this page started loading, before any image or video
                        // request is made.
                        loadStartMillis = System.currentTimeMillis();
                        ViewModelLazy bindingRef = this.binding;
                        RelativeLayout root;
                        if (bindingRef != null) {
                            root = (RelativeLayout) bindingRef.root;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        ViewModelLazy bindingRef = this.binding;
        if (bindingRef != null) {
            // Does nothing when no video is playing. Playback is stopped rather than paused, so
            // the next onResume prepares the video again from setVideoURI.
            if (((VideoView) ((CustomVideoView) bindingRef.videoView).cellBinding.videoView).isPlaying()) {
                ViewModelLazy videoBindingRef = this.binding;
                if (videoBindingRef != null) {
                    VideoViewBinding videoCellRef2 = ((CustomVideoView) videoBindingRef.videoView).cellBinding;
                    ((VideoView) videoCellRef2.videoView).stopPlayback();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Nothing happens when there is no item or the item has no URI.
        Image currentImage = this.image;
        if (currentImage != null) {
            Uri imageUri = currentImage.getUri();
            if (imageUri != null) {
                // the video is only played while the media store still has a row for it
                boolean isVideo;
                Image imgObj = this.image;
                // Stills skip the query; only videos are checked against the content resolver.
                if (imgObj != null && imgObj.isVideo()) {
                    Context context = requireContext();
                    MediaStoreUtils mediaStoreUtils = MediaStoreUtils.INSTANCE;
                    // Querying the item's own URI returns its row while it still exists;
                    // moveToFirst is true only if the cursor has at least one row, so it is false
                    // for a video whose row has been deleted.
                    Cursor cursor = context.getContentResolver().query(imageUri, null, null, null, null);
                    if (cursor != null) {
                        try {
                            isVideo = cursor.moveToFirst();
                        } catch (Throwable x) {
                            // On failure closeFinally closes the cursor and the exception is
                            // rethrown, so a query error propagates out of onResume.
                            try {
                                throw x;
                            } finally {
                                CloseableKt.closeFinally(cursor, x);
                            }
                        }
                        cursor.close();
                    } else {
                        // A null cursor from query is treated like a missing row.
                        isVideo = false;
                    }
                }
                else {
                    isVideo = false;
                }

                if (isVideo) {
                    ViewModelLazy progressBinding = this.binding;
                    if (progressBinding != null) {
                        ProgressBar progressBar = (ProgressBar) progressBinding.progressBar;
                        // The spinner stays visible after this method returns; nothing here hides
                        // it.
                        progressBar.setVisibility(View.VISIBLE);
                        ViewModelLazy bindingRef = this.binding;
                        if (bindingRef != null) {
                            // This callback holds the fragment and is invoked through the listener
                            // below once the VideoView has prepared the new URI.
                            app.gallery.VideoPreparedListener preparedCallback = new app.gallery.VideoPreparedListener(this);
                            CustomVideoView customVideo = (CustomVideoView) bindingRef.videoView;
                            VideoViewBinding cellBinding = customVideo.cellBinding;
                            try {
                                VideoView videoViewRef = (VideoView) cellBinding.videoView;
                                videoViewRef.setVideoURI(imageUri);
                                VideoView targetVideo = (VideoView) cellBinding.videoView;

                                // The imported app.stamps VideoPreparedListener used here is a
                                // different class from the fully qualified app.gallery one above.
                                VideoPreparedListener listener =
                                        new VideoPreparedListener(customVideo, preparedCallback);

                                targetVideo.setOnPreparedListener(listener);
                            } catch (Throwable x) {
                                ErrorReporter.report(x, true);
                                return;
                            }
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                // Reached for stills and for videos whose row is gone; GONE hides the video view
                // so it takes no space.
                ViewModelLazy bindingRef = this.binding;
                if (bindingRef != null) {
                    CustomVideoView customVideo = (CustomVideoView) bindingRef.videoView;
                    customVideo.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        String transitionName;
        String imageId;
        Image imageObj;
        ViewModelLazy bindingRef = this.binding;
        if (bindingRef != null) {
            PhotoView photoView = (PhotoView) bindingRef.photoView;

            Image imgObj = this.image;
            if (imgObj != null) {
                imageId = String.valueOf((long)imgObj.getId());
            } else {
                imageId = null;
            }
            // For an item whose id is 42, transitionName becomes "42"; with no item,
            // String.valueOf of the null string gives "null".
            transitionName = String.valueOf(imageId);
            WeakHashMap map = ViewTags.viewMap;
            ViewNameSetter.setTransitionName(photoView, transitionName);

            imageObj = this.image;
            boolean isVideo = imageObj != null && imageObj.isVideo();
            // Videos have nothing to load into the photo view here, so the parent's postponed
            // enter transition is released at once; for stills this method does not start it.
            if (isVideo) {
                BaseFragment parentFragment = (BaseFragment) getParentFragment();
                if (parentFragment != null) {
                    // The parent is cast to BaseFragment, so this fragment must be hosted in one
                    // or have no parent fragment.
                    parentFragment.startPostponedEnterTransition();
                }
            } else {
                ViewModelLazy progressBinding = this.binding;
                if (progressBinding != null) {
                    ProgressBar progressBar = (ProgressBar) progressBinding.progressBar;
                    progressBar.setVisibility(View.VISIBLE);
                    Context context = requireContext();
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);

                    com.bumptech.glide.RequestBuilder requestBuilder = requestManager.load(imgObj != null ? imgObj.getUri() : null);
                    // Glide loads the item's URI into the photo view, and ImageLoadListener, which
                    // holds this fragment, is notified when the load succeeds or fails.
                    requestBuilder = requestBuilder.listener(new ImageLoadListener(this));

                    ViewModelLazy targetImageBinding = this.binding;
                    if (targetImageBinding != null) {
                        PhotoView targetPhotoView = (PhotoView) targetImageBinding.photoView;
                        requestBuilder.into(targetPhotoView);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            ViewModelLazy bindingRef2 = this.binding;
            if (bindingRef2 != null) {
                // Taps on the photo view go through ClickAction, which holds this fragment.
                ClickAction clickAction = new ClickAction(9, this);
                ((PhotoView) bindingRef2.photoView).setOnClickListener(clickAction);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ImageViewModel galleryVM = (ImageViewModel) this.activityViewModel.getValue();
            // The stamp overlay's data is observed only when the view model reports selected
            // images; otherwise stamps is never observed for this view.
            if (galleryVM.hasSelectedImages()) {
                StampViewModel stampVM = (StampViewModel) this.viewModel.getValue();
                LifecycleOwner viewOwner = getViewLifecycleOwner();
                StampObserver observer = this.stateObserver;
                // Observed with the view lifecycle owner, so the observer is detached when the
                // view is destroyed.
                stampVM.stamps.observe(viewOwner, observer);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

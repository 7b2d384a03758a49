/*
 * Turns events observed by the image gallery activity into changes to its toolbar, status bar,
 * fragment container and progress dialog. eventType decides how the incoming object is read: 0
 * means a GalleryEvent, checked subtype by subtype, and any other value means a Boolean loading
 * flag. Every handled event returns Unit. Each step reads the activity's binding again and throws
 * if it is null.
 */
package app.gallery;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import app.functions.EventCallback;
import kotlin.Lazy;
import kotlin.Unit;
import androidx.core.content.ContextCompat;
import app.screen.ActivityBinding;
import app.stamps.ProgressDialogHelper2;
import app.util.collections.NullChecks;

import com.map.timestampcamera.imagegallery.ImageGalleryActivity;
import com.map.timestampcamera.pojo.Image;

import kotlin.NoWhenBranchMatchedException;

public final class GalleryEventHandler implements EventCallback {
    /**
     * 0 handles GalleryEvent objects; every other value treats the event as a Boolean loading
     * flag.
     */
    public final int eventType;
    public final ImageGalleryActivity activity;

    public GalleryEventHandler(ImageGalleryActivity activity, int eventType) {
        this.eventType = eventType;
        this.activity = activity;
    }

    @Override
    public final Object handleEvent(Object event) {
        Unit done = Unit.INSTANCE;
        ImageGalleryActivity imageGalleryActivity = activity;
        switch (this.eventType) {
            case 0:
                {
                    GalleryEvent galleryEvent = (GalleryEvent) event;
                    // A null event is rejected here, before any branch runs.
                    NullChecks.checkParameter(galleryEvent, "it");
                    if (galleryEvent instanceof ImageSelected) {
                        Image image = ((ImageSelected) galleryEvent).image;
                        // && binds before ||, so the menu item is hidden when a video is selected
                        // or selection mode is on. For example, a null image with no active
                        // selection leaves the item visible.
                        if (image != null && image.isVideo() || imageGalleryActivity.getViewModel().isSelectionActive()) {
                            imageGalleryActivity.setMenuItemVisible(false);
                        } else {
                            imageGalleryActivity.setMenuItemVisible(true);
                        }
                        // Called for every ImageSelected event, even when its image is null.
                        imageGalleryActivity.updateDoneButton(image);
                        return done;
                    }

                    // Singleton events are matched with equals and typed events with instanceof;
                    // the order of checks decides which branch handles an event.
                    if (galleryEvent.equals(ResetEvent.cleared)) {
                        // The cleared event only toggles the toolbar while the pager fragment
                        // occupies the container. 0 is View.VISIBLE and 8 is View.GONE, so a
                        // visible toolbar is hidden and a hidden one is shown.
                        if (imageGalleryActivity.fragmentManager().findFragmentById(2131296559)
                                instanceof ImagePagerFragment) {
                            ActivityBinding activityBinding = imageGalleryActivity.binding;
                            if (activityBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            if (((Toolbar) activityBinding.toolbar).getVisibility() == 0) {
                                ActivityBinding activityBinding1 = imageGalleryActivity.binding;
                                if (activityBinding1 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                ((Toolbar) activityBinding1.toolbar).setVisibility(8);
                            } else {
                                ActivityBinding activityBinding1 = imageGalleryActivity.binding;
                                if (activityBinding1 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                ((Toolbar) activityBinding1.toolbar).setVisibility(0);
                            }
                        }
                        return done;
                    }

                    if (galleryEvent instanceof ViewItem) {
                        imageGalleryActivity.showImagePreview(((ViewItem) galleryEvent).view, true);
                        return done;
                    }

                    if (galleryEvent instanceof ScreenTitleState) {
                        ScreenTitleState titleState = (ScreenTitleState) galleryEvent;
                        ActivityBinding activityBinding2 = imageGalleryActivity.binding;
                        if (activityBinding2 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((Toolbar) activityBinding2.toolbar).setTitle(titleState.title);

                        // The toolbar colour is compared with the platform transparent colour. A
                        // match shows the status bar background view with no container padding;
                        // any other colour hides that view and pads the container's top.
                        int transparent = ContextCompat.getColor(imageGalleryActivity, android.R.color.transparent);
                        int toolbarColor = titleState.toolbarColor;
                        if (toolbarColor == transparent) {
                            ActivityBinding activityBinding3 = imageGalleryActivity.binding;
                            if (activityBinding3 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            ((View) activityBinding3.statusBarBackground).setVisibility(0);

                            ActivityBinding activityBinding4 = imageGalleryActivity.binding;
                            if (activityBinding4 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            ((FragmentContainerView) activityBinding4.fragmentContainer).setPadding(0, 0, 0, 0);
                        } else {
                            ActivityBinding activityBinding5 = imageGalleryActivity.binding;
                            if (activityBinding5 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            // getDimension returns pixels as a float and the cast truncates, so
                            // 56.7 becomes 56.
                            int topPadding = (int) imageGalleryActivity.getResources().getDimension(2131166001);
                            ((FragmentContainerView) activityBinding5.fragmentContainer).setPadding(0, topPadding, 0, 0);

                            ActivityBinding activityBinding6 = imageGalleryActivity.binding;
                            if (activityBinding6 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            ((View) activityBinding6.statusBarBackground).setVisibility(8);
                        }

                        ActivityBinding activityBinding7 = imageGalleryActivity.binding;
                        if (activityBinding7 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((Toolbar) activityBinding7.toolbar).setBackgroundColor(toolbarColor);
                        imageGalleryActivity.getWindow().setStatusBarColor(titleState.statusBarColor);
                        return done;
                    }

                    if (galleryEvent instanceof BucketSelected) {
                        // A BucketSelected event opens the bucket list for that bucket.
                        imageGalleryActivity.showBucketList(true, ((BucketSelected) galleryEvent).bucket);
                        return done;
                    }

                    // After the earlier checks only ResetEvent.reset is left. Any other
                    // GalleryEvent ends in NoWhenBranchMatchedException, so a new event type needs
                    // its own branch above.
                    if (!galleryEvent.equals(ResetEvent.reset)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    imageGalleryActivity.refreshToolbar();
                    return done;
                }
            default:
                {
                    // The event must be a Boolean; a null flag would throw when it is unboxed
                    // below.
                    Boolean loading = (Boolean) event;
                    // Outside selection mode the flag is ignored, so the dialog is neither shown
                    // nor dismissed.
                    if (!imageGalleryActivity.getViewModel().isSelectionActive()) {
                        return done;
                    }
                    boolean showProgress = loading;
                    // The dialog comes from a Lazy, so the first getValue call creates it.
                    Lazy progressLazy = imageGalleryActivity.progressDialogLazy;
                    if (showProgress) {
                        ((ProgressDialogHelper2) progressLazy.getValue()).show();
                        return done;
                    }
                    ((ProgressDialogHelper2) progressLazy.getValue()).dismiss();
                    return done;
                }
        }
    }
}

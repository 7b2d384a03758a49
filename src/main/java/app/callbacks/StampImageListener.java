/*
 * Glide RequestListener whose two callbacks forward to handleResourceReady and handleLoadFailed.
 * These act only in mode 0 and do nothing for any other mode. Both callbacks return false, so
 * Glide still carries on with its own handling of the result. In mode 0, a successful load hides
 * the progress bar, shows the drawable, posts a StampImageRunnable for the image and launches a
 * SnackbarShower coroutine. A failed load hides the progress bar, shows a toast and finishes the
 * activity.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.collect.PermissionResultHandler;
import app.tasks.StampImageRunnable;
import app.ui.ActivityBinding;

import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.pojo.Image;

/**
 * Image-load callback shared by two owners; mode 0 treats target as an AddStampActivity, any other
 * mode as a GalleryGridAdapter.
 */
public final class StampImageListener implements com.bumptech.glide.request.RequestListener {
    /**
     * Must be an AddStampActivity whenever mode is 0, since both handlers cast it without
     * checking.
     */
    public final Object target;
    /**
     * Handed to the StampImageRunnable posted after a successful load.
     */
    public final Image image;
    public final int mode;

    public StampImageListener(Object target, Image image, int mode) {
        this.mode = mode;
        this.target = target;
        this.image = image;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target requestTarget, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        handleResourceReady(resource, model, requestTarget, dataSource);
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target requestTarget, boolean isFirstResource) {
        handleLoadFailed(model, requestTarget);
        return false;
    }

    public final void handleResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target requestTarget, Object dataSource) {
        switch (mode) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestTarget, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                AddStampActivity addStampActivity = (AddStampActivity) target;
                ActivityBinding activityBinding = addStampActivity.binding;
                // The binding is read again before each use and each read is null-checked; a null
                // binding ends in o6.i_2.h throwing, and the throw null after it is never reached.
                if (activityBinding == null) {
                    o6.i_2.h("binding");
                    throw null;
                }
                ((ProgressBar) activityBinding.progressBar).setVisibility(8);
                ActivityBinding activityBinding2 = addStampActivity.binding;
                if (activityBinding2 == null) {
                    o6.i_2.h("binding");
                    throw null;
                }
                ((ImageView) activityBinding2.imageView).setImageDrawable(drawable);
                ActivityBinding activityBinding3 = addStampActivity.binding;
                if (activityBinding3 == null) {
                    o6.i_2.h("binding");
                    throw null;
                }
                // Posted rather than run directly, so it runs on a later pass of the main loop,
                // after setImageDrawable has taken effect.
                StampImageRunnable stampImageRunnable = new StampImageRunnable(9, addStampActivity, image);
                ((ImageView) activityBinding3.imageView).post(stampImageRunnable);
                // The snackbar coroutine runs in the activity's lifecycle scope and is cancelled
                // if the activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(addStampActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SnackbarShower(addStampActivity, null));
                return;
            }
        }
    }

    public final void handleLoadFailed(Object model, com.bumptech.glide.request.target.Target requestTarget) {
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestTarget, "target");
                AddStampActivity addStampActivity = (AddStampActivity) target;
                ActivityBinding activityBinding = addStampActivity.binding;
                if (activityBinding == null) {
                    o6.i_2.h("binding");
                    throw null;
                }
                ((ProgressBar) activityBinding.progressBar).setVisibility(8);
                // The toast is queued before finish(), so the message still appears as the
                // activity closes.
                PermissionResultHandler.showToast(addStampActivity, 2131886508);
                addStampActivity.finish();
                return;
            }
        }
    }

    /** Kotlin's checks, as the code above calls them (o6.i_2.h, lateinit). */
    private static final class o6 {
        static final class i_2 {
            /**
             * Throws Kotlin's UninitializedPropertyAccessException naming the property, so this
             * method never returns normally.
             */
            static void h(String name) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
            }
        }
    }
}

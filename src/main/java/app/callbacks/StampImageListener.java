package app.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.collect.PermissionResultHandler;
import app.session.StampSession;
import app.tasks.StampImageRunnable;
import app.views.ActivityBinding;

import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.pojo.Image;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Image-load callback shared by two owners; mode 0 treats target as an AddStampActivity, any other
 * mode as a StampSession.
 */
public final class StampImageListener implements L1.e_2 {
    public final Object target;
    public final Image image;
    public final int mode;

    public StampImageListener(Object target, Image image, int mode) {
        this.mode = mode;
        this.target = target;
        this.image = image;
    }

    @Override
    public final void a(Object resource, Object model, M1.d_2 requestTarget, int dataSource) {
        switch (mode) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                o6.i_2.e(model, "model");
                o6.i_2.e(requestTarget, "target");
                m2.I_2.j("dataSource", dataSource);
                AddStampActivity addStampActivity = (AddStampActivity) target;
                ActivityBinding activityBinding = addStampActivity.binding;
                // A null binding throws through the h helper, so this callback must not arrive
                // before the binding is set.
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
                // Posted on the image view so it runs after the new drawable is laid out.
                StampImageRunnable stampImageRunnable = new StampImageRunnable(9, addStampActivity, image);
                ((ImageView) activityBinding3.imageView).post(stampImageRunnable);
                x6.w_2.n(androidx.lifecycle.U_2.e(addStampActivity), null, 0, new SnackbarShower(addStampActivity, null), 3);
                return;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                StampSession stampSession = (StampSession) target;
                long j = stampSession.host.pendingImageId;
                // Fires onImageReady at most once per session: a pendingImageId of 0 accepts any
                // image, otherwise only the matching id, and getAndSet(true) drops any later
                // success or failure.
                if ((j == 0 || j == image.getId()) && !((AtomicBoolean) stampSession.done).getAndSet(true)) {
                    stampSession.host.onImageReady();
                }
            }
        }
    }

    @Override
    public final void b(Object model, M1.d_2 requestTarget) {
        switch (mode) {
            case 0: {
                o6.i_2.e(model, "model");
                o6.i_2.e(requestTarget, "target");
                AddStampActivity addStampActivity = (AddStampActivity) target;
                ActivityBinding activityBinding = addStampActivity.binding;
                if (activityBinding == null) {
                    o6.i_2.h("binding");
                    throw null;
                }
                ((ProgressBar) activityBinding.progressBar).setVisibility(8);
                PermissionResultHandler.showMessage(addStampActivity, 2131886508);
                addStampActivity.finish();
                return;
            }
            default: {
                StampSession stampSession = (StampSession) target;
                long j = stampSession.host.pendingImageId;
                // Same once-only gate as on success, so a failed load still unblocks the waiting
                // host.
                if ((j == 0 || j == image.getId()) && !((AtomicBoolean) stampSession.done).getAndSet(true)) {
                    stampSession.host.onImageReady();
                }
            }
        }
    }
}

/*
 * androidx.lifecycle Observer whose kind picks both the value type and the target. Kind 0 redraws
 * AddStampActivity's stamps from a new stamp list, passing a StampLoadTask of kind 0 to
 * DrawStampLayout.drawStamps. Kind 1 reacts to a SaveImageStatus after a save. Any other kind
 * redraws the stamps of an ImageDetailFragment through a DrawStampCoroutine. Both redraw paths
 * wait until the StampViewModel has a dimension.
 */
package app.callbacks;

import android.widget.ProgressBar;

import app.collect.PermissionResultHandler;
import app.camera.work.StampViewModel;
import app.gallery.DrawStampCoroutine;
import app.gallery.ImageDetailFragment;
import com.map.timestampcamera.pojo.StampBase;
import app.ui.ActivityBinding;
import com.map.timestampcamera.R;
import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.customview.DrawStampLayout;
import com.map.timestampcamera.pojo.Dimension;
import com.map.timestampcamera.pojo.SaveImageStatus;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class StampObserver implements androidx.lifecycle.Observer {
    public final int kind;
    /**
     * AddStampActivity for kinds 0 and 1, ImageDetailFragment otherwise; a mismatch throws
     * ClassCastException on the first change.
     */
    public final Object target;

    public StampObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.D_2
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                List<? extends StampBase> list = (List) obj;
                int marker = AddStampActivity.companionMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "stampList");
                AddStampActivity addStampActivity = (AddStampActivity) this.target;
                Dimension dimension = addStampActivity.getStampViewModel().dimension;
                // Stamp lists that arrive before the dimension is known are dropped rather than
                // queued; nothing here redraws them later.
                if (dimension != null) {
                    ActivityBinding activityBinding = addStampActivity.binding;
                    if (activityBinding == null) {
                        app.util.collections.i_2.h("binding");
                        throw null;
                    }
                    StampLoadTask stampLoadTask = new StampLoadTask(0, addStampActivity, list);
                    DrawStampLayout drawStampLayout = (DrawStampLayout) activityBinding.stampLayout;
                    int layoutMarker = DrawStampLayout.companionMarker;
                    // false and 0 are passed through as they stand; the StampLoadTask carries the
                    // activity and this same list, so its location step sees these stamps.
                    drawStampLayout.drawStamps(list, false, dimension, 0, stampLoadTask);
                    return;
                }
                return;
            case 1:
                SaveImageStatus saveImageStatus = (SaveImageStatus) obj;
                int marker1 = AddStampActivity.companionMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saveImageStatus, "it");
                AddStampActivity addStampActivity2 = (AddStampActivity) this.target;
                ActivityBinding activityBinding2 = addStampActivity2.binding;
                if (activityBinding2 == null) {
                    app.util.collections.i_2.h("binding");
                    throw null;
                }
                ProgressBar progressBar = (ProgressBar) activityBinding2.progressBar;
                // 8 is View.GONE; the progress bar is hidden for every status, including failures.
                progressBar.setVisibility(8);
                // A missing base image or an unknown failure ends the screen with a toast and
                // finish. A file that could not be created only shows a retry toast and keeps the
                // screen open. Success hands off to OnImageSavedJob on the main dispatcher.
                if (!saveImageStatus.equals(SaveImageStatus.FailedWithBaseImageNull.INSTANCE) && !saveImageStatus.equals(SaveImageStatus.FailedWithUnKnownReason.INSTANCE)) {
                    if (saveImageStatus.equals(SaveImageStatus.FailedWithFileNotCreated.INSTANCE)) {
                        PermissionResultHandler.showToast(addStampActivity2, R.string.error_try_again);
                        return;
                    } else if (saveImageStatus instanceof SaveImageStatus.Success) {
                        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(addStampActivity2);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OnImageSavedJob(addStampActivity2, null));
                        return;
                    } else {
                        // Reached only by a SaveImageStatus subtype not handled above.
                        throw new NoWhenBranchMatchedException();
                    }
                }
                PermissionResultHandler.showToast(addStampActivity2, R.string.no_has_no_image_to_crop);
                addStampActivity2.finish();
                return;
            default:
                List list2 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "stampList");
                ImageDetailFragment stampFragment = (ImageDetailFragment) this.target;
                // A null binding or a missing dimension ends the call without drawing.
                if (stampFragment.binding == null) {
                    return;
                }
                Dimension dimension2 = ((StampViewModel) stampFragment.viewModel.getValue()).dimension;
                if (dimension2 == null) {
                    return;
                }
                // The drawing runs in the fragment's lifecycleScope and is cancelled when the
                // fragment is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(stampFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DrawStampCoroutine(stampFragment, list2, dimension2, null));
                return;
        }
    }
}

package app.actions;

import android.app.Activity;

import app.settings.GalleryPermission;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Date;

/**
 * After the in-app review flow (GalleryPermission.showReviewPrompt): the prompt was shown now, so the
 * 7-day gate counts from here, and its review info, good for one flow, is dropped.
 */
public final class ReviewLaunchListener implements OnCompleteListener<Void> {
    public final int kind;
    public final Activity activity;

    public ReviewLaunchListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // Called whether the flow succeeded or failed, so either way the 7-day gate restarts now.
        GalleryPermission.lastPrompt = new Date();
        // The next prompt has to fetch a new review manager and info before it can show.
        GalleryPermission.reviewManager = null;
        GalleryPermission.useInAppFlow = false;
    }
}

package app.listeners;

import app.settings.GalleryPermission;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * The rate prompt's review-info request (GalleryPermission.showReviewPrompt): the info it gets is
 * kept and the next prompt launches the in-app flow; a failed request (no Play Store) keeps none.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final int kind;

    public ReviewCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // A failed task leaves both fields as they were, so a later prompt takes the other path.
        if (task.isSuccessful()) {
            GalleryPermission.reviewManager = task.getResult();
            // Set only on success; nothing here resets it.
            GalleryPermission.useInAppFlow = true;
        }
    }
}

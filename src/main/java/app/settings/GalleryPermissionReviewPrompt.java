/*
 * Shows the in-app review prompt in one of two ways, chosen by the inherited useInAppFlow flag.
 * When the flag is false, it requests a review flow and gets a task that either fails at once or
 * is filled by a request posted to the review service's handler. When it is true, it launches the
 * flow held in reviewManager through the Play Core wrapper activity. Each path attaches a listener
 * to its pending task and returns without waiting.
 */
package app.settings;

import app.actions.ReviewLaunchListener;
import app.base.BaseActivity;
import app.compat.TaskUtils;
import app.listeners.ReviewCompleteListener;
import app.review.ReviewFlowInfo;
import app.review.ReviewFlowInfoImpl;
import app.review.ReviewManagerImpl;
import app.review.ReviewResultListener;
import app.review.ReviewResultReceiver;
import app.reviewcore.ReviewLogger;
import app.reviewcore.ReviewRequestTask;
import app.reviewcore.ReviewService;
import app.reviewerrors.ReviewErrorCodes;
import app.tasks.PendingTask;
import app.tasks.TaskSource;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewException;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * The body of GalleryPermission.showReviewPrompt after its gate: Play's in-app review flow inlined
 * (ReviewManagerImpl, ReviewService, ReviewFlowInfo...). GalleryPermission holds the gate and calls
 * the review library's ReviewManager for this part. Out of the build.
 */
abstract class GalleryPermissionReviewPrompt extends GalleryPermission {
    /**
     * The review flow that the launch path uses; while it is null, that path does nothing. Nothing
     * in this class assigns it.
     */
    public static ReviewFlowInfo reviewManager;

    static void showReviewPromptInlined(final BaseActivity baseActivity) {
        Context context = baseActivity;
        // Both paths build the review manager on the application context when there is one, and
        // fall back to the activity otherwise.
        if (!useInAppFlow) {
            Context applicationContext = baseActivity.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
            final ReviewManagerImpl reviewManagerImpl = new ReviewManagerImpl(context);
            new Handler(Looper.getMainLooper());
            Object[] objArr = {reviewManagerImpl.packageName};
            ReviewLogger reviewLogger = ReviewManagerImpl.logger;
            reviewLogger.debug("requestInAppReview (%s)", objArr);
            ReviewService reviewService = reviewManagerImpl.service;
            PendingTask requestTask;
            // With no review service, no request is posted; the task fails at once with a
            // ReviewException whose status code is -1.
            if (reviewService == null) {
                Object[] objArr2 = new Object[0];
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", ReviewLogger.format(reviewLogger.tag, "Play Store app is either not installed or not the official version", objArr2));
                }
                Locale locale = Locale.getDefault();
                Integer errorCode = -1;
                HashMap descriptions = ReviewErrorCodes.descriptions;
                Integer errorKey = -1;
                // When descriptions has an entry for -1, the message is "Review Error(-1): "
                // followed by that description and its anchor. Without that entry, it ends right
                // after the colon and space.
                String message = String.format(locale, "Review Error(%d): %s", errorCode,
                        !descriptions.containsKey(errorKey) ? ""
                        : (String) descriptions.get(errorKey)
                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                        + (String) ReviewErrorCodes.anchors.get(errorKey) + ")");
                Status status = new Status(-1, message, null, null);
                requestTask = TaskUtils.forException(new ReviewException(status));
            } else {
                // The same TaskSource is passed twice to both the listener and the request. Its
                // task is taken at once, before the posted request runs on the service handler.
                TaskSource taskSource = new TaskSource();
                ReviewResultListener reviewResultListener = new ReviewResultListener(reviewManagerImpl, taskSource, taskSource);
                ReviewRequestTask reviewRequestTask = new ReviewRequestTask(reviewService, taskSource, taskSource, reviewResultListener);
                reviewService.getHandler().post(reviewRequestTask);
                requestTask = taskSource.task;
            }
            // Intrinsics throws if the task is null, and the message names requestReviewFlow.
            Intrinsics.checkNotNullExpressionValue(requestTask, "requestReviewFlow(...)");
            requestTask.addListener(new ReviewCompleteListener(13));
            return;
        }
        Context applicationContext2 = baseActivity.getApplicationContext();
        if (applicationContext2 != null) {
            context = applicationContext2;
        }
        new ReviewManagerImpl(context);
        final Handler handler2 = new Handler(Looper.getMainLooper());
        final ReviewFlowInfo reviewInfo = reviewManager;
        // With no stored flow, the method ends without launching anything.
        if (reviewInfo != null) {
            ReviewFlowInfoImpl reviewFlowInfo = (ReviewFlowInfoImpl) reviewInfo;
            PendingTask launchTask;
            // A no-op flow gives an already completed task with a null result and starts no
            // activity.
            if (reviewFlowInfo.noOp) {
                launchTask = TaskUtils.forResult(null);
            } else {
                Intent intent = new Intent(baseActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewFlowInfo.confirmationIntent);
                // Passes the calling window's system UI visibility flags to the wrapper as
                // window_flags.
                intent.putExtra("window_flags", baseActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource taskSource2 = new TaskSource();
                // The receiver is given the main-looper handler and taskSource2, and the listener
                // below is attached to taskSource2's task.
                intent.putExtra("result_receiver", new ReviewResultReceiver(handler2, taskSource2));
                baseActivity.startActivity(intent);
                launchTask = taskSource2.task;
            }
            Intrinsics.checkNotNullExpressionValue(launchTask, "launchReviewFlow(...)");
            launchTask.addListener(new ReviewLaunchListener(27, baseActivity));
        }
    }
}

/*
 * Decides when to ask for an app review through Play's review API and counts app launches.
 * incrementLaunchTimes keeps the persisted count and mirrors it into launchTimes, which
 * showReviewPrompt reads together with the shared dates and flags.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.actions.ReviewLaunchListener;
import app.listeners.ReviewCompleteListener;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Date;
import java.util.concurrent.TimeUnit;


public abstract class GalleryPermission {
    public static Date firstLaunch = new Date();
    public static Date lastPrompt = new Date();
    public static int launchTimes;
    public static boolean useInAppFlow;
    public static boolean disabled;
    public static ReviewInfo reviewManager;

    public static void showReviewPrompt(final Activity baseActivity) {
        if (disabled) {
            return;
        }
        // Below 100 launches, both dates must be at least 7 days old
        if (launchTimes < 100) {
            long millis = TimeUnit.DAYS.toMillis(7L);
            long millis2 = TimeUnit.DAYS.toMillis(7L);
            if (new Date().getTime() - firstLaunch.getTime() < millis || new Date().getTime() - lastPrompt.getTime() < millis2) {
                return;
            }
        }
        // Play's review library (inlined in the build this came from: GalleryPermissionReviewPrompt).
        Context context = baseActivity.getApplicationContext() != null ? baseActivity.getApplicationContext() : baseActivity;
        ReviewManager manager = ReviewManagerFactory.create(context);
        // Without the in-app flow only a review request is made and nothing is launched. With it,
        // launching needs a ReviewInfo already held in reviewManager; otherwise nothing happens.
        if (!useInAppFlow) {
            manager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(13));
            return;
        }
        if (reviewManager != null) {
            manager.launchReviewFlow(baseActivity, reviewManager).addOnCompleteListener(new ReviewLaunchListener(27, baseActivity));
        }
    }

    public static void incrementLaunchTimes(Context context) {
        // The guard reads only the in-memory count, which starts at 0, so the first call with a
        // context reads the stored count. A stored 100 becomes 101, and after that the calls stop.
        if (context == null || launchTimes > 100) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("RateThisApp", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        int i = sharedPreferences.getInt("rta_launch_times", 0) + 1;
        edit.putInt("rta_launch_times", i);
        launchTimes = i;
        edit.apply();
    }
}

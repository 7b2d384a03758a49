package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;


import java.util.Date;


/**
 * Review-prompt state kept in static fields for the whole process; only the launch count is read
 * from or written to preferences here.
 */
public abstract class GalleryPermission {
    /**
     * Both dates start at class load, so unless they are reassigned the 7-day gate blocks prompts
     * for the first week.
     */
    public static Date firstLaunch = new Date();
    public static Date lastPrompt = new Date();
    public static int launchTimes;
    public static boolean useInAppFlow;
    public static boolean disabled;

    public static void incrementLaunchTimes(Context context) {
        // A null context is ignored. Counting stops once the value passes 100, at 101, because 100
        // or more already skips the date gate.
        if (context == null || launchTimes > 100) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("RateThisApp", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Counts from the stored value, not the in-memory one, so the total survives process
        // restarts.
        int i = sharedPreferences.getInt("rta_launch_times", 0) + 1;
        edit.putInt("rta_launch_times", i);
        launchTimes = i;
        edit.apply();
    }
}

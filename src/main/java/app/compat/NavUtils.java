package app.compat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import ui.BaseActivity;

/**
 * Helpers for "up" navigation to the parent activity declared in the manifest.
 */
public abstract class NavUtils {
    /**
     * Return an intent that can be used to navigate from the "sourceActivity" to the
     * logical parent activity based on information in the manifest.
     *
     * @param sourceActivity the activity to navigate up from
     * @return a new Intent pointing at the parent activity that may later be fired with {@link
     * Activity#navigateUpTo(Intent)} or {@link Activity#startActivity(Intent)},
     * or null if the sourceActivity does not declare a parent or the declared parent is not found
     */
    public static Intent getParentActivityIntent(BaseActivity sourceActivity) {
        // The platform's own answer wins. The manifest lookup below runs only when it returns
        // null.
        final Intent result = sourceActivity.getParentActivityIntent();
        if (result != null) {
            return result;
        }

        String parentActivity;
        try {
            parentActivity = getParentActivityName(sourceActivity, sourceActivity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // The source activity must resolve in its own package, so a lookup failure here is
            // treated as a caller error rather than returned as null.
            throw new IllegalArgumentException(e);
        }
        if (parentActivity == null) {
            return null;
        }

        // The parent name resolves in the source activity's package.
        final ComponentName target = new ComponentName(sourceActivity, parentActivity);
        String grandparentActivity;
        try {
            grandparentActivity = getParentActivityName(sourceActivity, target);
        } catch (PackageManager.NameNotFoundException e) {
            // A parent name that fails to resolve is logged and yields null instead of throwing.
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivity + "' in manifest");
            return null;
        }
        // The grandparent lookup only decides the intent shape. A parent with no parent of its own
        // gets a main-activity intent, and any other parent gets a plain component intent.
        if (grandparentActivity == null) {
            // The target doesn't have a parent activity, create a main activity intent
            // for it.
            return Intent.makeMainActivity(target);
        }
        // Target has a parent activity, we can create a regular intent.
        return new Intent().setComponent(target);
    }

    /**
     * Return an intent that can be used to navigate from the "sourceActivity" to the
     * logical parent activity based on information in the manifest. targetActivity is
     * the name that will be used to get the parent activity associated with.
     *
     * @param sourceActivity the activity to navigate up from
     * @param targetActivity the activity to get the parent of
     * @return a new Intent pointing at the parent activity that may later be fired with {@link
     * Activity#navigateUpTo(Intent)} or {@link Activity#startActivity(Intent)}
     */
    public static Intent getParentIntentForComponent(BaseActivity sourceActivity,
                                                     ComponentName targetActivity) throws PackageManager.NameNotFoundException {

        // Unlike getParentActivityIntent, a failed lookup propagates to the caller as
        // NameNotFoundException.
        String parentActivity = getParentActivityName(sourceActivity, targetActivity);
        if (parentActivity == null) {
            return null;
        }

        // Here the parent resolves in the target's package, not the source's.
        final ComponentName target = new ComponentName(targetActivity.getPackageName(),
                parentActivity);

        // check if parent has a parent
        String grandparentActivity = getParentActivityName(sourceActivity, target);
        if (grandparentActivity == null) {
            // The target doesn't have a parent activity, create a main activity intent
            // for it.
            return Intent.makeMainActivity(target);
        }

        return new Intent().setComponent(target);
    }


    /**
     * Return the name of the logical parent of the <code>childActivity</code>.
     *
     * @param sourceActivity activity used to query the package manager
     * @param childActivity  activity component name
     * @return the name of the logical parent activity as specified in the
     * manifest, or null if no parent activity appears to be
     * specified
     */
    public static String getParentActivityName(Activity sourceActivity, ComponentName childActivity) throws PackageManager.NameNotFoundException {

        // Throws NameNotFoundException when childActivity cannot be resolved.
        final PackageManager pm = sourceActivity.getPackageManager();
        // Raw PackageManager flag sets per platform version
        ActivityInfo info = pm.getActivityInfo(childActivity,
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        ? 269222528
                        : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        ? 787072
                        : 640);

        // The parentActivityName attribute takes precedence over the meta-data entry.
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        }
        if (info.metaData != null) {
            String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
            if (parentActivity != null) {
                // A leading dot marks a relative class name. It is prefixed with the source
                // activity's package, not the child's, so ".Main" becomes the source package
                // followed by ".Main".
                if (parentActivity.charAt(0) == '.') {
                    StringBuilder parentActivityName = new StringBuilder();
                    parentActivityName.append(sourceActivity.getPackageName());
                    parentActivityName.append(parentActivity);
                    return parentActivityName.toString();
                }
                return parentActivity;
            }
        }
        // Parent is not specified
        return null;
    }
}

/*
 * Holds an already registered launcher and forwards each input to it unchanged; the launcher's
 * contract decides what input it accepts.
 */
package fragment;

import androidx.activity.result.ActivityResultLauncher;

/** A registered activity-result launcher; launch(input) launches it. */
public final class ActivityLauncher {
    public final ActivityResultLauncher launcher;

    public ActivityLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public final void launch(Object input) {
        launcher.launch(input);
    }
}

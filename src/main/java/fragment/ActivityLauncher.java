package fragment;

import androidx.activity.result.ActivityResultLauncher;

/** A registered activity-result launcher; a(input) launches it. */
public final class ActivityLauncher {
    public final ActivityResultLauncher launcher;

    public ActivityLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public final void a(Object input) {
        launcher.launch(input);
    }
}

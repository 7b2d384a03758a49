package app.camera;

/** SettingsClickListener 0: opens the folder picker for photos with stamps. */
public final class LoadGroupListCoroutine {
    public final CameraFragment fragment;

    public LoadGroupListCoroutine(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        // Launched with null input. The picked folder arrives in the callback registered for
        // speechResultLauncher.
        fragment.speechResultLauncher.launch(null);
    }
}

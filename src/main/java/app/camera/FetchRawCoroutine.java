package app.camera;

/** SettingsClickListener 11: opens the folder picker for photos without stamps. */
public final class FetchRawCoroutine {
    public final CameraFragment fragment;

    public FetchRawCoroutine(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        // Launched with null input. The picked folder arrives in the callback registered for
        // permissionResultLauncher.
        fragment.permissionResultLauncher.launch(null);
    }
}

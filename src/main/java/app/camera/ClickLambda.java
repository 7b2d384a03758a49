package app.camera;

import android.view.View;

/** Click listener CameraFragment puts on its settings views; the id picks the SettingsClickListener branch. */
public final class ClickLambda implements View.OnClickListener {
    public final CameraFragment fragment;
    public final int id;

    public ClickLambda(CameraFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // A new SettingsClickListener is built from the stored fragment and id on each click, so
        // nothing carries over between clicks.
        new SettingsClickListener(fragment, id).onClick(view);
    }
}

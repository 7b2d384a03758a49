/*
 * Binds the camera screen's layout. inflate builds activity_main with no parent, and the
 * constructor looks up each view by its id beneath that root, so a field is null when the layout
 * has no such id. thumbnailView is not a view of its own but the same ImageView as imageView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.map.timestampcamera.R;
import com.map.timestampcamera.customview.DrawStampLayout;
import com.otaliastudios.cameraview.CameraView;

/** View binding of R.layout.activity_main, the camera screen. */
public final class MainBinding {
    public final ConstraintLayout root;
    public final CameraView cameraView;
    public final DrawStampLayout stampView;
    public final View captureButton;
    public final View flipCameraButton;
    public final View settingsButton;
    public final View gamesButton;
    public final View scanButton;
    public final TextView timer3sButton;
    public final TextView timer5sButton;
    public final TextView timer10sButton;
    public final TextView timerOffButton;
    public final TextView zoomButton;
    public final TextView exposureButton;
    public final RadioGroup radioGroup;
    public final ImageView imageView;
    public final ImageView thumbnailView;
    public final TextView stampText;
    public final View leftPanel;
    public final View rightPanel;
    public final View hintOverlay;
    public final View tipOverlay;
    public final View statusOverlay;
    public final ProgressBar loadingView;
    public final TextView firstHint;
    public final TextView secondHint;
    public final TextView thirdHint;
    public final TextView tvSnapshot;
    public final TabLayout modeTabs;

    /**
     * The lookups run once, at construction, so children added to or replaced in the layout later
     * are not seen by these fields.
     */
    private MainBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById returns the first match in the root's subtree, and its result is cast to
        // the field's type, so a view of another type under an id throws a ClassCastException
        // here.
        cameraView = root.findViewById(R.id.camera_view);
        stampView = root.findViewById(R.id.stamp_view);
        captureButton = root.findViewById(R.id.capture_button);
        flipCameraButton = root.findViewById(R.id.flip_camera_button);
        settingsButton = root.findViewById(R.id.settings_button);
        gamesButton = root.findViewById(R.id.games_button);
        scanButton = root.findViewById(R.id.scan_button);
        timer3sButton = root.findViewById(R.id.timer_3s_button);
        timer5sButton = root.findViewById(R.id.timer_5s_button);
        timer10sButton = root.findViewById(R.id.timer_10s_button);
        timerOffButton = root.findViewById(R.id.timer_off_button);
        zoomButton = root.findViewById(R.id.zoom_button);
        exposureButton = root.findViewById(R.id.exposure_button);
        radioGroup = root.findViewById(R.id.radio_group);
        // imageView and thumbnailView are one object, so a bitmap set through either one replaces
        // what the other shows.
        imageView = root.findViewById(R.id.image_view);
        // The video's frame (BackgroundTaskRunnable's video result) shows in the one thumbnail.
        thumbnailView = imageView;
        stampText = root.findViewById(R.id.stamp_text);
        leftPanel = root.findViewById(R.id.left_panel);
        rightPanel = root.findViewById(R.id.right_panel);
        hintOverlay = root.findViewById(R.id.hint_overlay);
        tipOverlay = root.findViewById(R.id.tip_overlay);
        statusOverlay = root.findViewById(R.id.status_overlay);
        loadingView = root.findViewById(R.id.loading_view);
        firstHint = root.findViewById(R.id.first_hint);
        secondHint = root.findViewById(R.id.second_hint);
        thirdHint = root.findViewById(R.id.third_hint);
        tvSnapshot = root.findViewById(R.id.tv_snapshot);
        modeTabs = root.findViewById(R.id.mode_tabs);
    }

    /**
     * This returns the ConstraintLayout that inflate created, which is the view a caller attaches
     * to show the screen.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent and attachToRoot false, the root's layout_ attributes have no parent to
     * apply to. The cast requires the top element of activity_main to be a ConstraintLayout.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return new MainBinding((ConstraintLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}

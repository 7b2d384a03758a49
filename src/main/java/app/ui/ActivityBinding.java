package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.map.timestampcamera.R;
import com.map.timestampcamera.customview.DrawStampLayout;

/**
 * The view binding of AddStampActivity's layout (activity_add_stamp): the photo ({@link #imageView},
 * also measured as {@link #preview}), the stamps drawn over it, the progress bar and the edit
 * buttons, and the line under the photo (stampDateIndicator, StampTextUpdateLambda). The Kotlin callers name the stamp layer {@code stampDrawLayout}.
 */
public final class ActivityBinding {
    public final View root;
    public final DrawStampLayout stampLayout;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final ImageView preview;
    public final View btnSave, btnDateTime, btnSignature, btnLocation, btnBack;
    public final TextView stampDateIndicator;

    private ActivityBinding(View root) {
        this.root = root;
        // findViewById gives null for an id the layout lacks. That field then stays null for the
        // binding's life.
        stampLayout = root.findViewById(R.id.stampLayout);
        progressBar = root.findViewById(R.id.progressBar);
        imageView = root.findViewById(R.id.imageView);
        // preview is the same ImageView as imageView, not a second view, so any change to one
        // shows on the other.
        preview = imageView;
        btnSave = root.findViewById(R.id.btnSave);
        btnDateTime = root.findViewById(R.id.btnDateTime);
        btnSignature = root.findViewById(R.id.btnSignature);
        btnLocation = root.findViewById(R.id.btnLocation);
        btnBack = root.findViewById(R.id.btnBack);
        stampDateIndicator = root.findViewById(R.id.stampDateIndicator);
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller must set root as the
        // content view itself.
        return new ActivityBinding(inflater.inflate(R.layout.activity_add_stamp, null, false));
    }

    /**
     * Returns the same layer as stampLayout, under the name the Kotlin callers use.
     */
    public DrawStampLayout getStampDrawLayout() {
        return stampLayout;
    }
}

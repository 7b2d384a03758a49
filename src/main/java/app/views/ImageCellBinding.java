package app.views;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of item_image, a photo cell of the gallery grid (kind 4): thumbnail, selection
 * checkbox, frame and overlay, and the video badge.
 */
public final class ImageCellBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final ImageView thumbnail;
    public final ImageView checkbox;
    public final View frame;
    public final ImageView videoIcon;
    public final View overlay;

    /**
     * Views are stored as given, with no null checks. kind is kept but never read in this class.
     */
    public ImageCellBinding(ConstraintLayout root, ImageView thumbnail, ImageView checkbox, View frame,
            ImageView videoIcon, View overlay, int kind) {
        this.kind = kind;
        this.root = root;
        this.thumbnail = thumbnail;
        this.checkbox = checkbox;
        this.frame = frame;
        this.videoIcon = videoIcon;
        this.overlay = overlay;
    }
}

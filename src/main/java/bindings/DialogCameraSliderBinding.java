/*
 * Holds the slider dialog's views as final fields for the dialog to read; the views arrive already
 * found, so this class does no inflating or lookup itself.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of R.layout.dialog_camera_slider, the slider dialog (SliderDialog). */
public final class DialogCameraSliderBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final View background;
    public final SeekBar seekBar;
    public final TextView messageText;

    /**
     * Each view is stored exactly as passed, with no null check, so a missing view fails only when
     * the dialog first uses it.
     */
    public DialogCameraSliderBinding(ConstraintLayout root, ImageView closeButton, ImageView startIcon, ImageView endIcon, View background, SeekBar seekBar, TextView messageText, int kind) {
        this.root = root;
        this.closeButton = closeButton;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.background = background;
        this.seekBar = seekBar;
        this.messageText = messageText;
    }
}

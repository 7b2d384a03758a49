package app.camera;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.databinding.CameraBinding;

/**
 * Shows one of the nine stored switches of PictureSizeViewModel on the settings page; the kind
 * picks the switch: 0 voice command, 1 add stamp on scanned images, 2 camera sound, 3 snapshot,
 * 4 review photo, 5 hide stamps, 6 record audio, 7 front-camera mirror, 8 also save without stamp
 * (which also shows or hides its folder row and hints).
 */
public final class ObserverLambda implements Observer<Object> {
    public final CameraFragment fragment;
    public final int kind;

    public ObserverLambda(CameraFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        CameraBinding binding = fragment.binding;
        // With no binding or no value yet there is nothing to show, so the switch is left as it
        // is.
        if (binding == null || value == null) {
            return;
        }
        // The array order is the kind order. A kind outside 0 to 8 throws
        // ArrayIndexOutOfBoundsException, and a non-Boolean value throws ClassCastException.
        SwitchCompat[] switches = {binding.focusSwitch, binding.hdrSwitch, binding.previewSwitch, binding.flashSwitch, binding.zoomSwitch, binding.gridSwitch, binding.formatSwitch, binding.orientationSwitch, binding.errorMessageSwitch};
        switches[kind].setChecked((Boolean) value);
        if (kind == 8) {
            // Only kind 8 affects other rows, so only it refreshes their visibility.
            fragment.updateControlVisibility();
        }
    }
}

package app.stamps;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * The library case of CheckedChangeListener (its default mode: Material's Chip handing the change
 * to its private listener G), moved here unchanged; nothing in the app builds that mode, and the
 * Material library serves it. Out of the build.
 */
final class CheckedChangeListenerLibraryCases {
    static void onCheckedChanged(Object owner, int mode, CompoundButton checkBox, boolean z) {
        // Every mode takes the default branch, so owner must be a Chip.
        switch (mode) {
            default: {
                Chip chip = (Chip) this.owner;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.G;
                // With no listener on the chip, the change is dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(checkBox, z);
                }
                return;
            }
        }
    }
}

package listeners;

import android.widget.SeekBar;

import app.stamps.ProgressDialogHelper;
import app.stamps.StampSettings;

/** The slider of the slider dialog (kind 1): a value the user sets goes to the dialog's onChange, from its minimum up. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final ProgressDialogHelper dialog;

    public SeekBarListener(int kind, ProgressDialogHelper dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        StampSettings settings = dialog.settings;
        if (settings.onChange != null) {
            settings.onChange.invoke(progress + settings.marginX);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

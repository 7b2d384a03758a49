package listeners;

import android.widget.SeekBar;

import app.stamps.SliderDialog;
import app.stamps.SliderSettings;

/** The slider of the slider dialog (kind 1): a value the user sets goes to the dialog's onChange, from its minimum up. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final SliderDialog dialog;

    public SeekBarListener(int kind, SliderDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SliderSettings settings = dialog.settings;
        if (settings.onChange != null) {
            // SeekBar progress starts at 0, so min is added: with min 10, progress 0 reports 10.
            // Changes made in code (fromUser false) are reported too.
            settings.onChange.invoke(progress + settings.min);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

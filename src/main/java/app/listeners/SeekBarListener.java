/*
 * Saves the image-quality setting only when the user lifts their finger, not on each progress
 * step, and then updates the view model's quality state.
 */
package app.listeners;

import android.widget.SeekBar;

import androidx.lifecycle.ViewModelKt;

import app.camera.CameraFragment;
import app.camera.work.StoreImageQualityKt;
import app.camera.work.PictureSizeViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** The image-quality seek bar of the settings page (kind 4): a value the user sets is saved. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final CameraFragment fragment;

    public SeekBarListener(int kind, CameraFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int quality = seekBar.getProgress();
        PictureSizeViewModel viewModel = fragment.getViewModel();
        // The save runs as a coroutine in the view model's scope, so it is tied to the view
        // model's lifetime rather than to this listener.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> StoreImageQualityKt.storeImageQuality(viewModel, quality, continuation));
        // The state is set right away, before the launched save has necessarily finished, so
        // observers see the new value at once.
        viewModel.imageQualityState.setValue(quality);
    }
}

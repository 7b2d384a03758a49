/*
 * Receives a list dialog's pick as a position and a value, and saves it according to the id fixed
 * at construction. Index-based settings launch a store task with the position in the view model's
 * scope, then set the matching view model state to that position. Size settings cast the value to
 * PictureSize and pass it to a view model setter. The theme branch also switches the app-wide
 * night mode based on the picked text. Every branch returns Unit.
 */
package app.camera;


import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.map.timestampcamera.pojo.PictureSize;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.camera.work.TouchCameraTask;
import app.camera.work.VolumeButtonTask;
import app.camera.work.ThemeTask;
import app.camera.work.PictureSizeViewModel;
import app.camera.work.ScannedFormatTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Applies a value picked in a settings list dialog; the id selects the setting.
public final class SettingsValueHandler implements Function2<Object, Object, Object> {
    /**
     * Selects the branch. SettingsClickListener passes ids 0 to 8, and any id other than 0 to 7
     * takes the default branch.
     */
    public final int id;
    public final CameraFragment fragment;

    public SettingsValueHandler(CameraFragment cameraFragment, int i) {
        this.id = i;
        this.fragment = cameraFragment;
    }

    @Override
    public final Object invoke(Object index, Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CameraFragment cameraFragment = this.fragment;
        int id2 = this.id;
        int intValue = ((Integer) index).intValue();
        switch (id2) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "<unused var>");
                PictureSizeViewModel viewModel = cameraFragment.getViewModel();
                // The store task is launched before the state is set, the reverse of the switch
                // branches in SettingsClickListener. Both receive the same position.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TouchCameraTask(viewModel, intValue).run(continuation));
                viewModel.touchCameraState.setValue(Integer.valueOf(intValue));
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(value, "value");
                PictureSizeViewModel viewModel2 = cameraFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ThemeTask(viewModel2, intValue).run(continuation));
                viewModel2.themeState.setValue(Integer.valueOf(intValue));
                Context context = cameraFragment.requireActivity();
                String strTheme = value.toString();
                Intrinsics.checkNotNullParameter(strTheme, "strTheme");
                // The picked text is compared with three string resources and mapped to
                // AppCompatDelegate modes: -1 follows the system, 1 forces light and 2 forces
                // dark. Text that matches none leaves the night mode unchanged, although the
                // position is still stored and set as state.
                if (strTheme.equals(context.getString(2131886527))) {
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(-1);
                } else if (strTheme.equals(context.getString(2131886294))) {
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                } else if (strTheme.equals(context.getString(2131886233))) {
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                }
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(value, "pictureSize");
                // The value must be a PictureSize, or a ClassCastException is thrown. Only the
                // setter is called; this branch sets no state of its own.
                cameraFragment.getViewModel().setVideoSize((PictureSize) value);
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter(value, "pictureSize");
                cameraFragment.getViewModel().setFallbackSize((PictureSize) value);
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter(value, "<unused var>");
                PictureSizeViewModel viewModel3 = cameraFragment.getViewModel();
                // Passes Dispatchers.Main in place of the empty context used by the other index
                // branches; case 6 does the same.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> app.camera.work.StoreGridKt.storeGrid(viewModel3, intValue, continuation));
                viewModel3.gridState.setValue(Integer.valueOf(intValue));
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter(value, "<unused var>");
                PictureSizeViewModel viewModel4 = cameraFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VolumeButtonTask(viewModel4, intValue).run(continuation));
                viewModel4.volumeButtonState.setValue(Integer.valueOf(intValue));
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter(value, "<unused var>");
                PictureSizeViewModel viewModel5 = cameraFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel5), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new ScannedFormatTask(viewModel5, intValue).run(continuation));
                viewModel5.scannedFormatState.setValue(Integer.valueOf(intValue));
                return unit;
            case 7:
                Intrinsics.checkNotNullParameter(value, "pictureSize");
                cameraFragment.getViewModel().setPhotoSize((PictureSize) value);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(value, "pictureSize");
                // Reached by id 8, which comes from the size picker of SettingsClickListener's
                // case 21, and by any other id outside 0 to 7.
                cameraFragment.getViewModel().selectPictureSize((PictureSize) value);
                return unit;
        }
    }
}

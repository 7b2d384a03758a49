package app.camera;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import app.camera.work.StoragePathWithoutStampTask;
import app.camera.work.StoragePathTask;
import app.camera.work.PictureSizeViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Result of CameraFragment's folder pickers: kind 0 is the storage folder for photos with stamps
 * (StoragePathTask, storagePathState), kind 1 the folder for photos without stamps (StoragePathWithoutStampTask, storagePathWithoutStampState).
 * The folder is kept as its document tree's uri, with the permission to write into it kept, as
 * PhotoSaver and VideoSaveTask write into it; the row shows its path (UpdateLambda).
 */
public final class ResultCallback implements ActivityResultCallback<Uri> {
    public final CameraFragment fragment;
    public final int kind;

    public ResultCallback(CameraFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        // A cancelled picker gives no folder and changes nothing.
        if (uri == null) {
            return;
        }
        fragment.requireContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        String path = uri.toString();
        PictureSizeViewModel viewModel = fragment.getViewModel();
        if (kind == 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StoragePathTask(viewModel, path).run(continuation));
            viewModel.storagePathState.setValue(path);
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StoragePathWithoutStampTask(viewModel, path).run(continuation));
            viewModel.storagePathWithoutStampState.setValue(path);
        }
    }
}

/*
 * Callback object for MainActivity that serves two listener interfaces. Its no-argument onComplete
 * uses kind: kind 0 starts a DocumentScanTask for the activity's document scanner on the main
 * dispatcher, and any other kind opens SettingsActivity. The Task overload ignores both kind and
 * the task's outcome. It rebuilds the camera for its current facing, then reopens it with the
 * Camera2 engine in experimental mode.
 */
package app.callbacks;

import android.content.Intent;

import app.camera.DocumentScanHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.activities.SettingsActivity;

import app.ads.AdCompleteListener;
import app.binding.MainBinding;
import app.camera.DocumentScanTask;

/**
 * Ad callback and j3 listener for MainActivity; onFinished runs the action chosen by kind, and the
 * camera's stop task (kind 3) reopens it on Camera2.
 */
public final class MainActionListener implements AdCompleteListener, OnCompleteListener {
    public final MainActivity activity;
    public final int kind;

    public MainActionListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public void onComplete() {
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                DocumentScanHelper scanner = mainActivity.documentScanner;
                if (scanner != null) {
                    // The scope comes from the scanner's own activity field, cast to MainActivity,
                    // so the scan coroutine ends with that activity's lifecycle.
                    androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((MainActivity) scanner.activity);
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DocumentScanTask(scanner, null));
                    return;
                }
                // A null scanner starts no scan, and the throw null that follows means this path
                // ends in an exception, never a normal return.
                app.util.collections.i_2.h("documentScanner");
                throw null;
            default:
                int i2 = MainActivity.STATIC_INIT;
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                return;
        }
    }

    @Override
    public void onComplete(Task it) {
        // Only nullness is checked; whether the task succeeded or failed makes no difference to
        // what follows.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        MainActivity mainActivity = this.activity;
        // Facing is read first so configureCamera rebuilds the camera for whichever side was
        // active.
        com.otaliastudios.cameraview.controls.Facing facing = mainActivity.getBinding().cameraView.getFacing();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(facing, "getFacing(...)");
        mainActivity.configureCamera(facing);
        // Experimental mode and the engine are both set before open(), so the camera opens with
        // these settings in place.
        mainActivity.getBinding().cameraView.setExperimental(true);
        MainBinding binding = mainActivity.getBinding();
        com.otaliastudios.cameraview.controls.Engine cameraEngine = com.otaliastudios.cameraview.controls.Engine.CAMERA2;
        binding.cameraView.setEngine(cameraEngine);
        mainActivity.getBinding().cameraView.open();
    }
}

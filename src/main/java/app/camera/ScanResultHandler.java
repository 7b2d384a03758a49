/*
 * Handles the outcome of the scan activity and the failure of the task that starts it. A result
 * with code -1 (Activity.RESULT_OK) has its ScanningResult pulled from the returned intent. That
 * result is passed to HandleScanResultJob, launched on the main dispatcher in the activity's
 * lifecycle scope. Other result codes are ignored, and a task failure shows a toast.
 */
package app.camera;

import android.content.Intent;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.collect.PermissionResultHandler;
import app.scanner.ScanningResult;

import app.camera.DocumentScanHelper;
import com.map.timestampcamera.activities.MainActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScanResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, com.google.android.gms.tasks.OnFailureListener {

    public final DocumentScanHelper host;

    public ScanResultHandler(DocumentScanHelper host) {
        this.host = host;
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult o) {
        androidx.activity.result.ActivityResult activityResult = o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "activityResult");
        // Cancelled or failed scans return other codes and fall through without any action.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            // scanResult is null when no data intent came back or it lacks the extra, and the job
            // is launched with that null all the same.
            ScanningResult scanResult = intent == null ? null : (ScanningResult) intent.getParcelableExtra("extra_scanning_result");

            DocumentScanHelper host = this.host;
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((MainActivity) host.activity);
            // The job is tied to the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed.
            BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), CoroutineStart.DEFAULT, new HandleScanResultJob(host, scanResult, null));

        }
    }

    @Override
    public void onFailure(Exception e) {
        // The exception is not inspected; every failure shows the same string resource.
        PermissionResultHandler.showToast((MainActivity) host.activity, 2131886540);

    }
}

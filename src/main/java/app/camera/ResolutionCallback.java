/*
 * Acts as a one-argument callback whose behavior is picked by mode. In mode 0 the argument is a
 * Boolean, and true launches HideStampAddedAlertJob in the activity's lifecycle scope. Any other
 * mode treats the argument as an IntentSender and starts it through the host's scan launcher. Both
 * paths return Unit.
 */
package app.camera;

import android.content.IntentSender;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.camera.DocumentScanHelper;
import com.map.timestampcamera.activities.MainActivity;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ResolutionCallback implements kotlin.jvm.functions.Function1 {

    /**
     * Only 0 is checked; every other value takes the IntentSender path.
     */
    public final int mode;

    public final DocumentScanHelper host;

    public ResolutionCallback(DocumentScanHelper host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        DocumentScanHelper host = this.host;
        switch (i) {
            case 0:
                // A false value does nothing, and a non-Boolean argument fails the cast.
                if (((Boolean) obj).booleanValue()) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((MainActivity) host.activity);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideStampAddedAlertJob(host, null));
                }
                return kotlin.Unit.INSTANCE;
            default:
                IntentSender intentSender = (IntentSender) obj;

                androidx.activity.result.ActivityResultLauncher launcher = (androidx.activity.result.ActivityResultLauncher) host.scanLauncher;
                kotlin.jvm.internal.Intrinsics.checkNotNull(intentSender);
                // The request carries no fill-in intent and zero flag mask and values, so the
                // sender is started as is.
                launcher.launch(new androidx.activity.result.IntentSenderRequest(intentSender, null, 0, 0));
                return kotlin.Unit.INSTANCE;
        }
    }
}

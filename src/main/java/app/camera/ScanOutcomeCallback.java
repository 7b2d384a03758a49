/*
 * Records a scan result on a DocumentScanHelper host when a Boolean answer arrives, then may start
 * a follow-up coroutine. The stored mode fixes both the flag passed to saveScan and which job is
 * launched: ScanEnabledJob for mode 0, ScanDisabledJob otherwise. Launching happens only on true.
 */
package app.camera;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.scanner.ScanningResult;

import app.camera.DocumentScanHelper;
import com.map.timestampcamera.activities.MainActivity;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ScanOutcomeCallback implements kotlin.jvm.functions.Function1 {

    public final int mode;

    public final DocumentScanHelper host;

    public final ScanningResult scanResult;

    /**
     * mode 0 passes true to DocumentScanHelper.saveScan; any other value passes false.
     */
    public ScanOutcomeCallback(DocumentScanHelper host, ScanningResult scanningResult, int i) {
        this.mode = i;
        this.host = host;
        this.scanResult = scanningResult;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        DocumentScanHelper host = this.host;
        // The argument is unboxed before the switch, so both branches need a non-null Boolean, or
        // the call throws.
        boolean booleanValue = ((Boolean) obj).booleanValue();

        switch (mode) {
            case 0:
                ScanningResult scanResult = this.scanResult;
                // The host is updated before the job is launched, whatever the boolean is.
                DocumentScanHelper.saveScan(host, true, scanResult);
                // The follow-up job runs only when the callback receives true.
                if (booleanValue) {
                    // The activity's lifecycle scope ties the job to that activity, so it is
                    // cancelled when the activity is destroyed.
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((MainActivity) host.activity);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanEnabledJob(host, null));
                }
                return kotlin.Unit.INSTANCE;

            // Every nonzero mode, negative values included, reaches this branch.
            default:
                ScanningResult scanResult2 = this.scanResult;
                // As in case 0, the scan is saved before the answer is checked, so false still
                // records it.
                DocumentScanHelper.saveScan(host, false, scanResult2);
                if (booleanValue) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((MainActivity) host.activity);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanDisabledJob(host, null));
                }
                return kotlin.Unit.INSTANCE;

        }
    }
}

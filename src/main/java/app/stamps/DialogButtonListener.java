/*
 * Handles clicks on the two buttons of a StampsDialog, choosing the action by mode. Mode 0 only
 * dismisses the dialog. Any other mode launches a DismissStampsJob for the dialog in
 * ApplicationClass.applicationScope.
 */
package app.stamps;

import android.view.View;

import com.map.timestampcamera.ApplicationClass;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final StampsDialog dialog;

    public DialogButtonListener(StampsDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;

            default:
                // The job gets this dialog and runs in the application scope, not in the scope of
                // the dialog's own lifecycle owner, which onStop moves to STOPPED.
                BuildersKt.launch(ApplicationClass.applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissStampsJob(this.dialog, null));
                return;
        }
    }
}

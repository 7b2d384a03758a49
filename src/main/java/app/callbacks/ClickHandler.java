/*
 * Dialog button listener whose only handled kind, 0, dismisses an AlertDialog and launches a
 * SaveDialogStateJob in the AddStampActivity's lifecycle scope on the main dispatcher. It then
 * sets RESULT_OK and pops the back stack. Any other kind makes onClick do nothing, since the
 * switch has no default.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import app.camera.work.StampLocationUpdate;
import app.camera.work.StampViewModel;
import app.image.StampImageSaver;
import app.ui.DontShowAgainDialogBinding;
import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.activities.MainActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * For kind 0, primary must be the AlertDialog, secondary the AddStampActivity and tertiary the
     * DontShowAgainDialogBinding; other types throw ClassCastException in onClick.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ClickHandler(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int marker = AddStampActivity.companionMarker;
                AlertDialog alertDialog = (AlertDialog) this.primary;
                DontShowAgainDialogBinding permissionDialogState = (DontShowAgainDialogBinding) this.tertiary;
                AddStampActivity addStampActivity = (AddStampActivity) this.secondary;
                alertDialog.dismiss();
                kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(addStampActivity);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // State is saved before the result is set and onBackPressed runs, so it starts even if
                // the activity closes.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveDialogStateJob(addStampActivity, null, permissionDialogState));
                // -1 is Activity.RESULT_OK, the result code handed to whichever caller started
                // this activity for a result.
                addStampActivity.setResult(-1);
                addStampActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}

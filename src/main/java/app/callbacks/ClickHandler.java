package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import app.camera.work.StampLocationUpdate;
import app.camera.work.StampViewModel;
import app.image.StampImageSaver;
import app.ui.PermissionDialogState;
import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.activities.MainActivity;

/**
 * Click listener with three untyped slots; kind sets what each slot must hold.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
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
                PermissionDialogState permissionDialogState = (PermissionDialogState) this.tertiary;
                AddStampActivity addStampActivity = (AddStampActivity) this.secondary;
                alertDialog.dismiss();
                androidx.lifecycle.p_2 scope = androidx.lifecycle.U_2.e(addStampActivity);
                E6.d_2 dispatcher = x6.E_2.a;
                // State is saved before the result is set and u().c() runs, so it starts even if
                // the activity closes.
                x6.w_2.n(scope, C6.n_2.a, 0, new SaveDialogStateJob(addStampActivity, null, permissionDialogState), 2);
                addStampActivity.setResult(-1);
                addStampActivity.u().c();
                return;
            default:
                StampListController controller = (StampListController) this.primary;
                controller.getClass();
                int marker1 = MainActivity.companionMarker;
                StampViewModel stampViewModel = ((MainActivity) controller.owner).getStampViewModel();
                StampImageSaver stampImageSaver = (StampImageSaver) this.secondary;
                o6.i_2.e(stampImageSaver, "drawStampsUseCase");
                x6.w_2.n(androidx.lifecycle.U_2.g(stampViewModel), null, 0, new StampLocationUpdate(stampViewModel, stampImageSaver, null), 3);
                ((MainActivity) this.tertiary).onBackPressed();
                return;
        }
    }
}

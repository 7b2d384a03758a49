/*
 * Positive-button handler for a storage permission dialog in AddStampActivity. It dismisses the
 * dialog and asks PermissionResultHandler to request the media permissions for the running Android
 * version, running handleAction(1) when that call returns true. In every case it then launches a
 * PermissionDialogStateJob with the dialog's DontShowAgainDialogBinding on the main dispatcher.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.os.Build;

import app.collect.PermissionResultHandler;
import app.ui.DontShowAgainDialogBinding;
import com.map.timestampcamera.R;
import com.map.timestampcamera.activities.AddStampActivity;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final AddStampActivity activity;
    public final DontShowAgainDialogBinding state;

    public PermissionDialogClickListener(AddStampActivity addStampActivity, DontShowAgainDialogBinding permissionDialogState) {
        this.activity = addStampActivity;
        this.state = permissionDialogState;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int marker = AddStampActivity.companionMarker;
        dialogInterface.dismiss();
        // API 33 (Android 13) split storage access into READ_MEDIA_IMAGES and READ_MEDIA_VIDEO;
        // below it, WRITE_EXTERNAL_STORAGE is requested instead.
        String[] strArr = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"} : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        AddStampActivity addStampActivity = this.activity;
        if (PermissionResultHandler.requestPermissionsIfNeeded(addStampActivity, R.string.rational_dialog_external_storage_app_need, strArr, 1000, addStampActivity.permissionLauncher)) {
            addStampActivity.handleAction(1);
        }
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(addStampActivity), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PermissionDialogStateJob(addStampActivity, null, this.state));
    }
}

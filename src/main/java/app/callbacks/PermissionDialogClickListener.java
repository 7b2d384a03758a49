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
        // API 33 and up needs separate image and video read permissions; older releases use the
        // write-storage permission.
        String[] strArr = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"} : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        AddStampActivity addStampActivity = this.activity;
        // The action runs right away only when the permissions are already granted; otherwise the
        // launcher asks, with request code 1000.
        if (PermissionResultHandler.requestPermissionsIfNeeded(addStampActivity, R.string.rational_dialog_external_storage_app_need, strArr, 1000, addStampActivity.permissionLauncher)) {
            addStampActivity.handleAction(1);
        }
        // The dialog state is saved whether or not permission was granted.
        x6.w_2.n(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(addStampActivity), C6.n_2.a, 0, new PermissionDialogStateJob(addStampActivity, null, this.state), 2);
    }

    /** Kotlin's launch, as the code above calls it. */
    private static final class x6 {
        static final class w_2 {
            static kotlinx.coroutines.Job n(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, int start, Object block, int mask) {
                return kotlinx.coroutines.BuildersKt.launch(scope, context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) block);
            }
        }
    }

    /** The main dispatcher, as the code above names it. */
    private static final class C6 {
        static final class n_2 {
            static final kotlin.coroutines.CoroutineContext a = kotlinx.coroutines.Dispatchers.getMain();
        }
    }
}

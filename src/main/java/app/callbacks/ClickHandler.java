package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import app.camera.work.StampLocationUpdate;
import app.camera.work.StampViewModel;
import app.image.StampImageSaver;
import app.ui.DontShowAgainDialogBinding;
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
                DontShowAgainDialogBinding permissionDialogState = (DontShowAgainDialogBinding) this.tertiary;
                AddStampActivity addStampActivity = (AddStampActivity) this.secondary;
                alertDialog.dismiss();
                kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(addStampActivity);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // State is saved before the result is set and onBackPressed runs, so it starts even if
                // the activity closes.
                x6.w_2.n(scope, C6.n_2.a, 0, new SaveDialogStateJob(addStampActivity, null, permissionDialogState), 2);
                addStampActivity.setResult(-1);
                addStampActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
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

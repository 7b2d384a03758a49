package app.collect;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

/**
 * A permission request handed to the confirm dialog. With kind 0 the target is an Activity; any
 * other kind needs a Fragment.
 */
public final class PermissionRequest implements Function0 {
    public final int kind;
    public final Object target;
    public final ArrayList permissions;
    public final int requestCode;

    public PermissionRequest(Object target, ArrayList permissions, int requestCode, int kind) {
        this.kind = kind;
        this.target = target;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }


    /**
     * The list is copied into an array only when this runs, so changes made to the list before
     * then are included. A target that does not match kind fails the cast.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind){
            case 0:
                String[] strArr = new String[0];
                String[] strArr2 = (String[]) this.permissions.toArray(strArr);
                ActivityCompat.requestPermissions((Activity) this.target, strArr2, this.requestCode);
                return Unit.INSTANCE;
            default:
                String[] strArr3 = new String[0];
                // The fragment asks through its own requestPermissions, so the result comes back
                // to the fragment rather than to the Activity.
                String[] strArr4 = (String[]) this.permissions.toArray(strArr3);
                ((Fragment) this.target).requestPermissions(strArr4, this.requestCode);
                return Unit.INSTANCE;
        }
    }

}

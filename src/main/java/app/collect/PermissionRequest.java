package app.collect;

import android.app.Activity;

import app.compat.PermissionChecker;
import app.core.Unit;
import app.fragment.LocationFragment;
import app.functions.Task;

import java.util.ArrayList;

/**
 * A permission request handed to the confirm dialog. With kind 0 the target is an Activity; any
 * other kind needs a LocationFragment.
 */
public final class PermissionRequest implements Task {
    public final int kind;
    public final Object target;
    public final ArrayList permissions;
    public final int requestCode;

    public PermissionRequest(Object callback, ArrayList permissions, int requestCode, int kind) {
        this.kind = kind;
        this.target = callback;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }


    /**
     * The list is copied into an array only when this runs, so changes made to the list before
     * then are included. A target that does not match kind fails the cast.
     */
    @Override // app.functions.Task
    public final Object invoke() {
        switch (kind){
            case 0:
                String[] strArr = new String[0];
                String[] strArr2 = (String[]) this.permissions.toArray(strArr);
                PermissionChecker.requestPermissions((Activity) this.target, strArr2, this.requestCode);
                return Unit.INSTANCE;
            default:
                String[] strArr3 = new String[0];
                // The fragment API takes the request code first, which is the reverse of the
                // Activity call above.
                String[] strArr4 = (String[]) this.permissions.toArray(strArr3);
                ((LocationFragment) this.target).requestPermissions(this.requestCode, strArr4);
                return Unit.INSTANCE;
        }
    }

}

/*
 * Zero-argument callback for AddStampActivity: the kind fixed at construction picks which activity
 * method b() calls and returns. Kind 0 calls f, kind 1 calls i, and any other value calls g.
 */
package app.callbacks;

import com.map.timestampcamera.activities.AddStampActivity;

public final class ActivityLambda extends o6.j implements n6.a_2 {
    public final AddStampActivity activity;
    public final int kind;

    public ActivityLambda(AddStampActivity addStampActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = addStampActivity;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                return activity.f();
            case 1:
                return activity.i();
            default:
                return activity.g();
        }
    }
}

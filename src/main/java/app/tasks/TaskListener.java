package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.collect.SuccessCallback;
import app.settings.ErrorReporter;

/**
 * A Play services task's listener: with a SuccessCallback, the task's result goes to it; kind 8,
 * a failed send to the watch (CameraMessageSender) is reported.
 */
public final class TaskListener implements OnSuccessListener<Object>, OnFailureListener {
    public final int kind;
    public final SuccessCallback callback;

    public TaskListener(SuccessCallback callback) {
        this.kind = 0;
        this.callback = callback;
    }

    public TaskListener(int kind) {
        this.kind = kind;
        this.callback = null;
    }

    @Override
    public void onSuccess(Object result) {
        // Only the SuccessCallback constructor sets callback. A listener built from a kind has
        // null here, so it can serve only as a failure listener.
        callback.invoke(result);
    }

    @Override
    public void onFailure(Exception e) {
        // Every failure is reported the same way, whatever the kind.
        ErrorReporter.report(e, false);
    }
}

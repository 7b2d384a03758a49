package app.collect;

import android.util.Log;

import app.settings.ErrorReporter;

/**
 * What is done with a task's result (TaskListener hands it on); kind 1: a message reached the watch
 * (CameraMessageSender), its request id is logged.
 */
public final class SuccessCallback implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * kind is stored, but invoke logs the watch message whatever its value.
     */
    public final int kind;

    public SuccessCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        Log.d(ErrorReporter.TAG, "message sent to the watch, request " + result);
        // Unit is returned because the Function1 contract needs a value.
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Stores an int preference whose key name is built at run time from rotation, so each rotation
 * value gets its own entry, separate from the fixed keys in ExtraPrefKeys.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RangeRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    /**
     * Used only as a key suffix and not range-checked, so any int, negative ones included, yields
     * a distinct key.
     */
    public final int rotation;
    public final int value;

    public RangeRequest(int rotation, int value, Continuation completable) {
        super(2, completable);
        this.rotation = rotation;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        RangeRequest rangeRequest = new RangeRequest(this.rotation, this.value, completion);
        rangeRequest.editor = obj;
        return rangeRequest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a fresh copy bound to the editor and runs it immediately, so one
        // instance is never reused across writes.
        RangeRequest rangeRequest = (RangeRequest) create((MutablePreferences) obj, (Continuation) obj2);
        rangeRequest.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // After any failed resume value is rethrown, rotation 90 with value 3 writes
        // pref_stamp_rotation_90 = 3, while rotation -90 writes the separate key
        // pref_stamp_rotation_-90.
        ResultKt.throwOnFailure(obj);
        Preferences.Key switchTimeStamp = ExtraPrefKeys.SWITCH_TIME_STAMP;
        ((MutablePreferences) this.editor).set(PreferencesKeys.intKey("pref_stamp_rotation_" + rotation), new Integer(value));
        return Unit.INSTANCE;
    }
}

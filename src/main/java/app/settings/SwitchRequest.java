/*
 * Sets one Boolean preference: create copies key and selected into a new instance with editor
 * bound to the MutablePreferences, and invoke runs that copy at once so selected is stored under
 * key.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SwitchRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final Preferences.Key key;
    /**
     * The key given must accept a Boolean, since selected is boxed when passed to set.
     */
    public final boolean selected;

    public SwitchRequest(Preferences.Key prefKey, boolean selected, Continuation completable) {
        super(2, completable);
        this.key = prefKey;
        this.selected = selected;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SwitchRequest switchRequest = new SwitchRequest(this.key, this.selected, completion);
        switchRequest.editor = obj;
        return switchRequest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SwitchRequest switchRequest = (SwitchRequest) create((MutablePreferences) obj, (Continuation) obj2);
        switchRequest.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any failure carried by the resume value is rethrown here, before the editor is touched.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(this.key, this.selected);
        return Unit.INSTANCE;
    }
}

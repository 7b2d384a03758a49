package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes an already encoded string under PrefKeys.supportedVideoBackCameraResolutions. No
 * conversion is done here, so the caller decides the string's format.
 */
public final class SupportedVideoBackResolutionsSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final String value;

    public SupportedVideoBackResolutionsSaver(
            String str,
            Continuation completion) {
        super(2, completion);
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The copy keeps the value and binds obj as its editor.
        final SupportedVideoBackResolutionsSaver copy = new SupportedVideoBackResolutionsSaver(
                this.value, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2) {
        return ((SupportedVideoBackResolutionsSaver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object $result) {
        // Raises a failed earlier result before the write.
        ResultKt.throwOnFailure($result);
        MutablePreferences $this$edit = (MutablePreferences) this.editor;
        $this$edit.set(PrefKeys.supportedVideoBackCameraResolutions,
                this.value);
        return Unit.INSTANCE;
    }
}

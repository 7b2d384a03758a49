/*
 * Puts a HashSet under ExtraPrefKeys.SELECTED_FONTS in the MutablePreferences passed as the first
 * argument. invoke calls create, which gives the new instance the same set object and the new
 * continuation and keeps the first argument in editor. It then runs invokeSuspend on that instance
 * with Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.HashSet;

/**
 * Writes a HashSet under ExtraPrefKeys.SELECTED_FONTS. The set is held by reference, so changing
 * it before the write runs changes what gets stored.
 */
public final class StringSetSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final HashSet values;

    public StringSetSaver(
            HashSet set,
            Continuation completion) {
        super(2, completion);
        this.values = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each copy shares one set object with the instance it was made from.
        final StringSetSaver copy = new StringSetSaver(
                this.values, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2) {
        return ((StringSetSaver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object $result) {
        ResultKt.throwOnFailure($result);
        MutablePreferences $this$edit = (MutablePreferences) this.editor;
        // The set goes in without being copied or converted here.
        $this$edit.set(ExtraPrefKeys.SELECTED_FONTS,
                this.values);
        return Unit.INSTANCE;
    }
}

package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Always writes false to SHOW_EDIT_STAMP_SNACK_BAR. Nothing from the caller is stored.
 */
public final class SaveSnackBarDismissed extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;

    public SaveSnackBarDismissed(int arity, Continuation completable) {
        super(arity, completable);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SaveSnackBarDismissed saveSnackBarDismissed = new SaveSnackBarDismissed(2, completion);
        saveSnackBarDismissed.editor = obj;
        return saveSnackBarDismissed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSnackBarDismissed saveSnackBarDismissed = (SaveSnackBarDismissed) create((MutablePreferences) obj, (Continuation) obj2);
        saveSnackBarDismissed.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(ExtraPrefKeys.SHOW_EDIT_STAMP_SNACK_BAR, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

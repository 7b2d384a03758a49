/*
 * Resume point for PreferenceMigrationKt.migrateVolumeButtonFunction. invokeSuspend records the
 * delivered result and sets the sign bit of label, which tells the callee it is resuming so it
 * reuses this object. It then re-enters the callee with null arguments.
 */
package app.settings;

import app.prefs.PrefKey;
import app.settings.SettingsRepository;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveBackSizesContinuation extends ContinuationImpl {
    public HashMap cache;
    public int label;
    public Object result;
    public SettingsRepository store;

    public SaveBackSizesContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        PrefKey prefKey = PreferenceMigrationKt.MIGRATION_KEY;
        return PreferenceMigrationKt.migrateVolumeButtonFunction(null, null, this);
    }
}

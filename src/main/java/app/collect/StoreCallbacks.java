/*
 * A Function1 whose kind picks the behavior. Kind 0 answers a CorruptionException with empty
 * preferences and serves as the store's corruption handler; kind 1 takes an Integer and returns
 * Unit; any other kind returns a random int plus 65536.
 */
package app.collect;

import androidx.datastore.core.CorruptionException;

import androidx.datastore.preferences.core.PreferencesFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class StoreCallbacks implements Function1 {
    public final int kind;

    public StoreCallbacks(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object t) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((CorruptionException) t, "it");
                return PreferencesFactory.createEmpty();
            case 1:
                Integer num = (Integer) t;

                return Unit.INSTANCE;
        default:
            Intrinsics.checkNotNullParameter(t, "it");
            return Random.Default.nextInt() + 65536;
            }
    }
}

package app.collect;

import androidx.datastore.core.CorruptionException;

import app.core.Unit;
import app.functions.LocationInfo;
import app.preferences.PrefsEditor;
import app.random.RandomSource;
import app.util.collections.Intrinsics;

public final class StoreCallbacks implements LocationInfo {
    public final int kind;

    public StoreCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * kind 0 answers store corruption with a new PrefsEditor(true). kind 1 discards its Integer.
     * Any other kind returns a random draw plus 65536.
     */
    @Override // app.functions.LocationInfo
    public final Object invoke(Object t) {
        switch (kind) {
            case 0:
                // Throws ClassCastException if t is not a CorruptionException.
                Intrinsics.checkNotNullParameter((CorruptionException) t, "it");
                return new PrefsEditor(true);
            case 1:
                Integer num = (Integer) t;

                return Unit.INSTANCE;
        default:
            Intrinsics.checkNotNullParameter(t, "it");
            return RandomSource.DEFAULT.nextInt() + 65536;
            }
    }
}

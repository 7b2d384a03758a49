package app.settings;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The block that DateFormatter and MediaStoreUtils hand to runBlocking: it yields the app's
 * locale, the one picked in the language setting (LocaleSelector), else the device default.
 */
public final class LocaleSupplier extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * create always passes 2, the scope and continuation runBlocking hands over.
     */
    public LocaleSupplier(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance; obj is dropped because the body never uses the scope.
        return new LocaleSupplier(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocaleSupplier) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure; the first run gets Unit.
        ResultKt.throwOnFailure(obj);
        // An empty application locale list means "system default".
        Locale locale = AppCompatDelegate.getApplicationLocales().get(0);
        // Only the first of the app's locales is used; any others are ignored.
        return locale != null ? locale : Locale.getDefault();
    }
}

package app.tasks2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The producers of a fragment-scoped view model (fragment-ktx's viewModels()): kind 9 gives the
 * owner its getter names, kind 4 the owner's (from the lazy) ViewModelStore, kind 5 its default
 * creation extras.
 */
public final class ProviderLambda implements Function0 {
    public final int kind;
    public final Object source;

    public ProviderLambda(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) source).getValue()).getViewModelStore();
            case 5:
                return ((HasDefaultViewModelProviderFactory) ((Lazy) source).getValue()).getDefaultViewModelCreationExtras();
            default:
                return ((Function0) source).invoke();
        }
    }
}

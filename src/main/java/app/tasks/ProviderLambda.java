package app.tasks;

import kotlin.jvm.functions.Function0;

/**
 * Kind 9, the owner producer of a fragment-scoped view model (fragment-ktx's viewModels()): it hands
 * on the owner its getter gives (the store and extras producers are app.camera.ViewModelStoreLambda).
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
        // invoke ignores kind. A source that is not a Function0 fails here with
        // ClassCastException, not at construction.
        return ((Function0) source).invoke();
    }
}

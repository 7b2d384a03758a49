/*
 * Acts as a no-argument supplier for a view-model lookup and reads a lazily held
 * ViewModelStoreOwner only when invoked. The kind chosen at construction decides the result. Kinds
 * 0, 2 and 4 return the owner's ViewModelStore. Kinds 1 and 3, and every value other than 0 to 4,
 * return the owner's default creation extras, or CreationExtras.Empty when the owner does not
 * implement HasDefaultViewModelProviderFactory.
 */
package app.camera;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

// Supplies the owner's view model store or, if it has a default factory, its creation extras.
public final class ViewModelStoreLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Only 0, 2 and 4 return the store; every other value returns creation extras.
     */
    public final int kind;
    /**
     * Holds the Lazy passed to the constructor, typed as Object, so each branch casts it back
     * before reading it.
     */
    public final Object viewModelLazy;

    public ViewModelStoreLambda(kotlin.Lazy lazyOwner, int i) {
        // Declares an arity of zero, matching the no-argument invoke of Function0.
        super(0);
        this.kind = i;
        this.viewModelLazy = lazyOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getValue forces the Lazy, so the owner exists before its store is read.
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) this.viewModelLazy).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                // An owner without a default factory gets empty extras, so the result is never
                // null here.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 2:
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            case 3:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((kotlin.Lazy) this.viewModelLazy).getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = null;
                if (owner2 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner2 = (HasDefaultViewModelProviderFactory) owner2;
                }
                return factoryOwner2 != null ? factoryOwner2.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 4:
                return ((ViewModelStoreOwner) ((kotlin.Lazy) this.viewModelLazy).getValue()).getViewModelStore();
            default:
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) ((kotlin.Lazy) this.viewModelLazy).getValue();
                HasDefaultViewModelProviderFactory factoryOwner3 = null;
                if (owner3 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner3 = (HasDefaultViewModelProviderFactory) owner3;
                }
                return factoryOwner3 != null ? factoryOwner3.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
    }
}

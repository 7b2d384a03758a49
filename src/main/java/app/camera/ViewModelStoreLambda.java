package app.camera;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.i_2;

// Supplies the owner's view model store or, if it has a default factory, its creation extras.
public final class ViewModelStoreLambda extends o6.j implements n6.a_2 {
    /**
     * Kinds 0, 2 and 4 behave alike, and so do 1, 3 and any other value.
     */
    public final int kind;
    public final Object viewModelLazy;

    public ViewModelStoreLambda(a6.c_2 lazyOwner, int i) {
        super(0);
        this.kind = i;
        this.viewModelLazy = lazyOwner;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return ((e0_2) ((a6.c_2) this.viewModelLazy).getValue()).i();
            case 1:
                e0_2 owner = (e0_2) ((a6.c_2) this.viewModelLazy).getValue();
                i_2 factoryOwner = null;
                if (owner instanceof i_2) {
                    factoryOwner = (i_2) owner;
                }
                return factoryOwner != null ? factoryOwner.g() : v0.a_2.b;
            case 2:
                return ((e0_2) ((a6.c_2) this.viewModelLazy).getValue()).i();
            case 3:
                e0_2 owner2 = (e0_2) ((a6.c_2) this.viewModelLazy).getValue();
                i_2 factoryOwner2 = null;
                if (owner2 instanceof i_2) {
                    factoryOwner2 = (i_2) owner2;
                }
                return factoryOwner2 != null ? factoryOwner2.g() : v0.a_2.b;
            case 4:
                return ((e0_2) ((a6.c_2) this.viewModelLazy).getValue()).i();
            default:
                e0_2 owner3 = (e0_2) ((a6.c_2) this.viewModelLazy).getValue();
                i_2 factoryOwner3 = null;
                if (owner3 instanceof i_2) {
                    factoryOwner3 = (i_2) owner3;
                }
                return factoryOwner3 != null ? factoryOwner3.g() : v0.a_2.b;
        }
    }
}

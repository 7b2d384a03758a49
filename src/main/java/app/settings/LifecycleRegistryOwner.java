/*
 * Standalone lifecycle owner that exists already in the CREATED state. Both fields hold one Lazy,
 * so getLifecycle and registryLazy yield the same registry.
 */
package app.settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LifecycleRegistryOwner implements LifecycleOwner {
    public final Lazy lifecycleRegistry;
    /** The dialogs' name for lifecycleRegistry. */
    public final Lazy registryLazy;

    /**
     * The constructor reads the lazy value at once, so the registry is built and moved to CREATED
     * before the constructor returns.
     */
    public LifecycleRegistryOwner() {
        this.lifecycleRegistry = LazyKt.lazy(() -> new LifecycleRegistry(this));
        this.registryLazy = this.lifecycleRegistry;
        ((LifecycleRegistry) this.lifecycleRegistry.getValue()).handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final LifecycleRegistry getLifecycle() {
        return (LifecycleRegistry) this.lifecycleRegistry.getValue();
    }
}

package app.compat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects a flow while the owner (a fragment or its view) is at least started; each value goes to [onEach]. */
object FlowObserver {
    @JvmStatic
    fun observe(owner: LifecycleOwner, flow: Flow<*>, onEach: (Any?) -> Any?) {
        owner.lifecycleScope.launch {
            // Collection is cancelled below STARTED, and a fresh collect starts each time the
            // owner is started again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { onEach(it) }
            }
        }
    }
}

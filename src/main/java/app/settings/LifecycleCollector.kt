/*
 * Runs PrefWriteLauncherCoroutine on the flow each time the owner reaches STARTED, cancelling that
 * work whenever it drops below STARTED.
 */
package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> LifecycleOwner.LifecycleCollector(
    flow: Flow<T?>,
    collect: (value: T) -> Unit
) = repeatOnLifecycle(Lifecycle.State.STARTED) {PrefWriteLauncherCoroutine(flow, collect)}

package app.ads

import app.collect.dataStore
import com.map.timestampcamera.ApplicationClass
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Uses left before each ad turn (AdManager.requestAd), kept in the store: read by ThresholdLoader
 * once per store, each change written by ThresholdWriter. The screens call these on the main thread,
 * so a change is not waited for: a store edit that a screen's coroutine started first runs on the
 * main thread, and waiting for it there would never end. The counts here are set at once.
 */
@OptIn(DelicateCoroutinesApi::class)
object ThresholdState {
    private var loadedFrom: Any? = null

    /**
     * These defaults hold until the store is read: 10, 2 and 4 uses.
     */
    var primaryLimit = 10
    var secondaryLimit = 2
    var tertiaryLimit = 4

    fun remaining(type: AdType): Int {
        val store = ApplicationClass.get().dataStore
        // A store instance other than the last one read is loaded once before any count is
        // returned.
        if (loadedFrom !== store) {
            // Blocks the calling thread until the stored counts are read.
            runBlocking { ThresholdLoader(ApplicationClass.get()).load() }
            loadedFrom = store
        }
        // Any other AdType throws NoWhenBranchMatchedException.
        return when (type) {
            AdTypes.PRIMARY -> primaryLimit
            AdTypes.SECONDARY -> secondaryLimit
            AdTypes.TERTIARY -> tertiaryLimit
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setRemaining(type: AdType, value: Int) {
        val writer = ThresholdWriter(type, value, ApplicationClass.get())
        // Undispatched: the count is set and the edit queued before this returns, in call order.
        GlobalScope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { writer.write() }
    }
}

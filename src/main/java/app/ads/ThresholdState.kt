package app.ads

import com.map.timestampcamera.ApplicationClass
import kotlinx.coroutines.runBlocking

/**
 * Uses left before each ad turn (AdManager.requestAd), kept in the store: read by ThresholdLoader,
 * each change written by ThresholdWriter.
 */
object ThresholdState {
    var primaryLimit = 10
    var secondaryLimit = 2
    var tertiaryLimit = 4

    fun remaining(type: AdType): Int {
        runBlocking { ThresholdLoader(ApplicationClass.get()).load() }
        return when (type) {
            AdTypes.PRIMARY -> primaryLimit
            AdTypes.SECONDARY -> secondaryLimit
            AdTypes.TERTIARY -> tertiaryLimit
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setRemaining(type: AdType, value: Int) {
        val writer = ThresholdWriter(type, value, ApplicationClass.get())
        runBlocking { writer.write() }
    }
}

/*
 * Builds one RelativePositionAndSpacing per stamp group from stored preferences and returns the
 * list ordered by each group's saved position.
 */
package app.stamps

import app.settings.StampPreferences
import com.map.timestampcamera.R
import com.map.timestampcamera.pojo.RelativePositionAndSpacing

/**
 * Computes and sorts the initial spacing list from preferences.
 */
class SpacingCalculator(private val owner: StampsDialog) {

    suspend fun calculate(): List<RelativePositionAndSpacing> {
        val prefs = owner.preferences.value
        // The group ids are not in listing order (1, 3, 2, 4, 6), so the final order comes only
        // from the position sort.
        val list = arrayListOf(
            spacingOf(prefs, 1, R.string.date_time),
            spacingOf(prefs, 3, R.string.location),
            spacingOf(prefs, 2, R.string.signature),
            spacingOf(prefs, 4, R.string.logo),
            spacingOf(prefs, 6, R.string.stamp_image)
        )
        if (list.size > 1) {
            // sortBy is stable, so groups with equal positions keep their listing order.
            list.sortBy { it.position }
        }
        return list
    }

    private suspend fun spacingOf(
        prefs: StampPreferences,
        group: Int,
        nameRes: Int
    ): RelativePositionAndSpacing {
        return RelativePositionAndSpacing(
            group,
            nameRes,
            prefs.getRelativePosition(group),
            prefs.getRelativeSpacingX(group),
            prefs.getRelativeSpacingY(group)
        )
    }
}

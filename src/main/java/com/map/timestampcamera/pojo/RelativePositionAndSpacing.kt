package com.map.timestampcamera.pojo

/**
 * A stamp group in the reorder dialog: [index] is the stamp type, [label] the string resource of
 * its name, [position] its order among the groups and the spacings in dp.
 */
data class RelativePositionAndSpacing(
    val index: Int,
    val label: Int,
    var position: Int,
    var spacingX: Int,
    var spacingY: Int
) {
    /** The suffix of the group's preference keys, e.g. "pref_relative_position_3" for type 3. */
    val name: String get() = index.toString()

    /** [position], as a row of the order dialog (StampsAdapter, SpacingTextWatcher) shows and edits it. */
    var relativePosition: Int
        get() = position
        set(value) { position = value }

    /** The row's one spacing: [spacingY], the gap in dp between this group and the next one. */
    var spacing: Int
        get() = spacingY
        set(value) { spacingY = value }
}

package com.map.timestampcamera.pojo

/**
 * What every stamp drawn on a photo has. [type]: 1 date and time, 2 signature text, 3 location
 * address, 4 logo, 5 coordinates, 6 image. [position] indexes the position names (0 bottom right,
 * 1 bottom centre, 2 bottom left, 3 top right, 4 top centre, 5 top left, 6 centre); the spacings
 * are the margins in dp; [relativePosition] orders stamps sharing a position; [rotation] in degrees.
 */
interface StampBase {
    /**
     * Also serves as the stamp's id, so two stamps of one type in a list cannot be told apart.
     */
    val type: Int
    val isEnabled: Boolean
    val position: Int
    val opacity: Int
    val spacingX: Int
    val spacingY: Int
    val relativePosition: Int
    val rotation: Int

    /** Where the stamp was dragged to on a photo (StampActionHandler kind 0), in dp from the photo's top-left; null while it keeps its [position]. */
    val x: Int? get() = null
    /**
     * Defaults to null. Stamp overrides both x and y.
     */
    val y: Int? get() = null

    /** A stamp list holds each type once, so the type identifies a stamp in it. */
    val id: Int get() = type
}

package com.map.timestampcamera.pojo

/**
 * A text stamp (types 1, 2, 3 and 5). The location stamps carry their [locationText]; [showQRCode]
 * is set on the coordinates stamp when coordinates are shown.
 */
data class Stamp(
    override val type: Int,
    var text: String,
    var locationText: LocationText?,
    override val isEnabled: Boolean,
    val fontFamily: String,
    val textSize: Float,
    val textColor: Int,
    override val position: Int,
    val fontStyle: Int,
    override val opacity: Int,
    val shadowColor: Int,
    val backgroundColor: Int,
    override val spacingX: Int,
    override val spacingY: Int,
    override val relativePosition: Int,
    override val rotation: Int,
    val showQRCode: Boolean = false,
    override val x: Int? = null,
    override val y: Int? = null
) : StampBase {

    /** A copy with a new text, and a new location text when given. */
    @JvmOverloads
    fun withText(text: String, locationText: LocationText? = this.locationText): Stamp =
        copy(text = text, locationText = locationText)
}

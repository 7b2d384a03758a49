package com.map.timestampcamera.pojo

import android.graphics.Bitmap

/**
 * An image stamp: the logo (type 4) or the image stamp (type 6). [size] is "WIDTHxHEIGHT" in dp,
 * e.g. "300x300"; [opacity] 0 to 100.
 */
data class ImageStamp(
    override val type: Int,
    val bitmap: Bitmap?,
    override val isEnabled: Boolean,
    override val position: Int,
    val size: String,
    override val opacity: Int,
    override val spacingX: Int,
    override val spacingY: Int,
    override val relativePosition: Int,
    val isSelected: Boolean,
    override val rotation: Int,
    override val x: Int? = null,
    override val y: Int? = null
) : StampBase {

    /** A copy showing another bitmap. */
    fun withBitmap(bitmap: Bitmap?): ImageStamp = copy(bitmap = bitmap)

    /** The name a stamp panel shows for it: the logo (type 4) or the image (type 6). */
    val name: String get() = if (type == 4) "Logo" else "Image"
}

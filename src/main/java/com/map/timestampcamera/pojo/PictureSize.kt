package com.map.timestampcamera.pojo

import com.otaliastudios.cameraview.size.Size

/**
 * A camera picture or video size as stored in the settings (Gson JSON: width, height) and listed
 * in the resolution pickers. Natural order puts the largest size first, so after a sort the first
 * size that fits an aspect ratio is the best one.
 */
data class PictureSize(val width: Int, val height: Int) : Comparable<PictureSize> {

    /**
     * Other comes first, so the order is descending. Pixel counts are compared as Long so large
     * sizes cannot overflow Int, and equal counts put the wider size first, e.g. 4000x3000 before
     * 3000x4000.
     */
    override fun compareTo(other: PictureSize): Int =
        compareValuesBy(other, this, { it.width.toLong() * it.height }, { it.width })

    /** The label of the size in the resolution lists, e.g. "4000 x 3000". */
    override fun toString(): String = "$width x $height"

    companion object {
        fun fromSize(size: Size): PictureSize = PictureSize(size.width, size.height)
    }
}

package com.map.timestampcamera.pojo

import app.gallery.ItemCountProvider

/** The day header of the gallery grid; view type 0. */
data class ImageGridHeader(val dateMillis: Long) : ItemCountProvider {
    /**
     * A header holds no photo, so it counts 0, where an Image counts 1.
     */
    override fun getCount(): Int = 0
}

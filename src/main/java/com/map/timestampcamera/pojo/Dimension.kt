package com.map.timestampcamera.pojo

/** An area of a photo or of the preview in pixels: its top-left corner and its size. */
data class Dimension(var left: Float, var top: Float, var width: Float, var height: Float) {

    companion object {
        @JvmStatic
        fun copyOf(dimension: Dimension): Dimension = dimension.copy()
    }
}

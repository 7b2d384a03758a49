package com.map.timestampcamera.pojo

/** An area of a photo or of the preview in pixels: its top-left corner and its size. */
data class Dimension(var left: Float, var top: Float, var width: Float, var height: Float) {

    /** StampActionHandler's names of the far edges, measured from [left] and [top]: the width and height. */
    val right: Float get() = width
    /**
     * right and bottom are the size itself, not an edge. For example, left 10 and width 100 give
     * right 100, not 110.
     */
    val bottom: Float get() = height

    companion object {
        @JvmStatic
        fun copyOf(dimension: Dimension): Dimension = dimension.copy()
    }
}

package com.map.timestampcamera.pojo

/** Where a stamp of the given id was placed: top-left corner and size, in pixels. */
data class StampPosition(val x: Float, val y: Float, val id: Int, val width: Int, val height: Int)

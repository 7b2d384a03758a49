package com.map.watchshared.model

/** Flash modes shared with the watch app, in the order of the camera's flash ordinals. */
enum class FlashMode { OFF, ON, AUTO, TORCH }

package com.map.watchshared.model

/** Camera state sent to the watch app as JSON ("camera_config_sync"): flash mode and timer seconds. */
data class CameraConfig(val flashMode: FlashMode, val timerDuration: Int)

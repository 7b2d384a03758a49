package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import com.otaliastudios.cameraview.controls.Grid as g_2

suspend fun gridModeLoader(activity: MainActivity) {
    val cameraView = activity.binding().cameraView
    val quality = activity.settingsRepositoryLazy.value.getGridOption()
    // Falls back to the default grid when no grid matches the stored value
    cameraView.setGrid(g_2.entries.firstOrNull {
        it.ordinal == quality
    } ?: g_2.OFF)
}

package app.callbacks

import com.map.timestampcamera.activities.MainActivity
import com.otaliastudios.cameraview.controls.Grid

suspend fun gridModeLoader(activity: MainActivity) {
    val cameraView = activity.binding().cameraView
    val quality = activity.settingsRepositoryLazy.value.getGridOption()
    // Falls back to the default grid when no grid matches the stored value
    cameraView.setGrid(Grid.entries.firstOrNull {
        it.ordinal == quality
    } ?: Grid.OFF)
}

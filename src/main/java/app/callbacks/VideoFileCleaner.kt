package app.callbacks

import com.map.timestampcamera.R
import com.map.timestampcamera.activities.MainActivity
import com.otaliastudios.cameraview.VideoResult as i_2
import java.io.IOException
import kotlinx.coroutines.delay
import app.settings.DialogShower
import app.settings.ErrorReporter
import app.settings.VideoSaveTask
import app.collect.PermissionResultHandler
import com.map.timestampcamera.pojo.SavedFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun videoFileCleaner(activity: MainActivity, state: i_2) {
    try {
        val application = activity.application
        // Only a video taken into a file has y set; otherwise this throws and is reported below.
        val file = state.file ?: throw RuntimeException("File is only available when takeVideo(File) is used.")
        val dateFormat = activity.settingsViewModel().settingsRepository.getStoragePath()
        val saved = withContext(Dispatchers.IO, VideoSaveTask(dateFormat, application, file, null) as suspend CoroutineScope.() -> Any?) as SavedFile
        // A video the media store took no row or stream for is kept and reported like a failed write.
        if (!saved.isCreated) throw IOException("The video was not saved")
        // Waits 200 ms after saving before deleting the source file.
        delay(200L)

        file.delete()
    } catch (ex: IOException) {
        // A full-disk IOException shows a dialog; any other IOException is reported and shown as a failed save.
        if (ex.toString().contains("No space left on device")) {
            val error = activity.getString(R.string.no_space_left)
            DialogShower.showMessageDialog(26, activity, error)
        } else {
            ErrorReporter.report(ex, true)
            PermissionResultHandler.showToast(activity, R.string.error_try_again)
        }
    } catch (ex: RuntimeException) {
        // RuntimeExceptions, including a missing file, are reported rather than thrown to the
        // caller.
        ErrorReporter.report(ex, true)
    }
}

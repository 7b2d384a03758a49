/*
 * Copies the settings repository's shouldHideStamps result into the activity's mirrorEnabled flag.
 */
package app.callbacks

import com.map.timestampcamera.activities.MainActivity

suspend fun toggleStateLoader(activity: MainActivity) {
    activity.mirrorEnabled = activity.settingsViewModel().settingsRepository.shouldHideStamps()
}

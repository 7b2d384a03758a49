/*
 * Runs a one-time settings migration, called from a coroutine. If the flag stored under the
 * migration key is already true, it returns at once. Otherwise it runs the five migrate steps in
 * the order shown and then sets the flag.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.StampPreferences
import app.settings.SettingsRepository
import com.map.timestampcamera.ApplicationClass
import kotlinx.coroutines.flow.first
import app.settings.MIGRATION_KEY as migrationDoneKey

suspend fun AppInitTask(application: ApplicationClass) {
    if (PermissionResultHandler.getDataStore(application).data.first()[migrationDoneKey] == true) return
        else {
            val stampPreferences = StampPreferences()
            val settingsRepository = SettingsRepository()
            migrateFontStyle(application, stampPreferences)
            migrateTheme(application, settingsRepository)
            migrateTouchCameraFunction(application, settingsRepository)
            migrateTimeStampPositions(application, stampPreferences)
            migrateVolumeButtonFunction(application, settingsRepository)

            // The flag is written only after all five steps return. If one of them throws, the
            // flag stays unset and every step runs again on the next call.
            PermissionResultHandler.getDataStore(application).edit { it[migrationDoneKey] = true }
        }
}

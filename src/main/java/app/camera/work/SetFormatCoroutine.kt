package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.FormatKeys
import app.settings.KeyedStringPrefSaver
import kotlinx.coroutines.withContext

class SetFormatCoroutine(
    private val viewModel: LocationTextViewModel,
    private val format: Int,
    private val text: String,
) {
    suspend fun run() {
        val repo = viewModel.locationRepository
        // Unknown format values fall back to the primary key
        val key = when (format) {
            1 -> FormatKeys.primary
            2 -> FormatKeys.secondary
            3 -> FormatKeys.tertiary
            else -> FormatKeys.primary
        }
        // The write runs on the dispatcher chosen for the repository context.
        withContext(PermissionResultHandler.dispatcherFor(repo.context)) { KeyedStringPrefSaver(key, text).run() }
    }
}

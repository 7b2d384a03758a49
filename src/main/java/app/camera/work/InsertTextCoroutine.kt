package app.camera.work

import app.collect.PermissionResultHandler
import app.settings.SaveSecondaryStringSetting
import kotlinx.coroutines.withContext

class InsertTextCoroutine(
    private val viewModel: LocationTextViewModel,
    private val text: String,
) {
    suspend fun run() {
        val repo = viewModel.locationRepository
        // The save runs on the dispatcher chosen for the repository's context, so the caller's
        // dispatcher never performs the write.
        withContext(PermissionResultHandler.dispatcherFor(repo.context)) { SaveSecondaryStringSetting(text).run() }
    }
}

package app.camera.work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.graphics.Bitmap
import android.util.Base64
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.ExtraPrefKeys
import app.settings.KeyedRequest
import java.io.ByteArrayOutputStream

/**
 * Stores the picked logo: PNG, which keeps the logo's transparency, in Base64, the form
 * getLogoBitmap decodes.
 */
class BitmapUploadCoroutine(
    private val viewModel: LocationTextViewModel,
    private val bitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers launch it in: the arguments, then an unused continuation. */
    constructor(viewModel: LocationTextViewModel, bitmap: Bitmap, completion: Continuation<*>?) : this(viewModel, bitmap)

    /**
     * The scope is unused, and the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = viewModel.locationRepository
        // PNG is lossless, so the quality argument of 100 has no effect.
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // DEFAULT inserts line breaks into long output, and the decoder must accept them.
        val logo = Base64.encodeToString(bytes, Base64.DEFAULT)
        // The editor is built with a null continuation and cast to the edit block type.
        PermissionResultHandler.getDataStore(repo.context).edit(KeyedRequest(ExtraPrefKeys.CHANGE_LOGO, logo, null) as suspend (MutablePreferences) -> Unit)
    }
}

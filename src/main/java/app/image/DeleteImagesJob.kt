package app.image

import android.app.Application
import android.app.RecoverableSecurityException
import android.os.Build
import android.provider.MediaStore
import app.settings.MediaStoreUtils
import com.map.timestampcamera.pojo.ActionCallback
import com.map.timestampcamera.pojo.Image
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Deletes the gallery's selected photos and videos from the media store, one by one, and reports
 * to [callback]: the count deleted so far after each one, then either the deleted images or, when
 * the media store asks the user to allow the deletion of some of them (another app's files), the
 * IntentSender of that request.
 */
class DeleteImagesJob(images: ArrayList<Image>, private val application: Application,
    private val callback: ActionCallback, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    // The selection is copied: the gallery clears its list once the deletion is done.
    private val images = ArrayList(images)

    override suspend fun invoke(scope: CoroutineScope) {
        val deleted = ArrayList<Image>()
        val refused = ArrayList<Image>()
        var recoverable: RecoverableSecurityException? = null
        for (image in images) {
            // Images without a uri are skipped and not counted.
            val uri = image.uri ?: continue
            try {
                // A false from deleteUri puts the image in neither list: it is not reported and
                // not part of the request.
                if (withContext(Dispatchers.IO) { MediaStoreUtils.deleteUri(application, uri) }) deleted.add(image)
            } catch (e: SecurityException) {
                refused.add(image)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) recoverable = e
            }
            // Sent after every image, failures included, so the same count can repeat.
            callback.invoke(deleted.size)
        }
        val request = when {
            refused.isEmpty() -> null
            // From R one request covers every refused image. On Q only the last recoverable
            // exception's intent is kept. Below Q there is none, so the deleted list is sent.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                MediaStore.createDeleteRequest(application.contentResolver, refused.mapNotNull { it.uri }).intentSender
            else -> recoverable?.userAction?.actionIntent?.intentSender
        }
        // The callback gets either the IntentSender or the list, never both.
        callback.invoke(request ?: deleted)
    }
}

package app.compat

import android.net.Uri
import android.provider.MediaStore

/** Where the gallery and the camera screen's thumbnail look for the photos and videos. */
object MediaUris {
    /** The media store's files table of external storage (images and videos by media_type). */
    @JvmStatic
    fun queryUri(): Uri = MediaStore.Files.getContentUri("external")
}

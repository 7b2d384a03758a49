package app.compat

import android.content.Context
import android.net.Uri
import java.io.File

/** The file behind a uri, for the pictures the scanner and the camera hand over as file:// uris. */
object UriFileUtils {
    /** The file of a file:// uri, or null for any other uri (a content uri has no path of ours). */
    @JvmStatic
    fun getFile(context: Context, uri: Uri): File? {
        // Only the exact lowercase scheme "file" passes. A uri with no scheme also gives null.
        if (uri.scheme != "file") return null
        return uri.path?.let { File(it) }
    }
}

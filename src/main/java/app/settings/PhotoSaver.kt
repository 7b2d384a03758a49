/*
 * Writes a bitmap as a JPEG and returns whether the write succeeded, along with its Uri and target
 * path. When a writable document tree other than originalPath is given, it creates the file there.
 * Otherwise, below Android Q, it writes a plain file and then registers it with MediaStoreUtils.
 * On Q and above, it inserts the entry first and then writes into it. In every case where a Uri
 * results, EXIF data is then written into that same file.
 */
package app.settings

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import androidx.exifinterface.media.ExifInterface
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.SavedFile
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.io.use

class PhotoSaver(
    val originalPath: String,
    val treeUri: String,
    private val context: Context,
    val albumName: String,
    val rotation: Int?,
    val locationText: LocationText?,
    val timestamp: Long?,
    private val bitmap: Bitmap,
    private val quality: Int
) {

    suspend fun save(): SavedFile {
        var saved = false
        // Gives a name such as IMG_yyyyMMdd_HHmmss.jpg from the current time, so two saves within
        // the same second share a display name.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val displayName = "IMG_$timestamp.jpg"
        val albumPath = originalPath + File.separator + displayName
        var uri: Uri? = null
        // Stays originalPath unless a document is actually created in the tree, in which case it
        // becomes treeUri.
        var savedPath: String? = originalPath

        // An empty treeUri, or one equal to originalPath, skips the tree and goes straight to the
        // media store paths.
        if (treeUri.isNotEmpty() && treeUri != originalPath) {
            val tree = Uri.parse(treeUri)
            val documentUri = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
            val directory = DocumentFile.fromTreeUri(context, tree)

            if (directory != null && directory.isDirectory && directory.canWrite()) {
                uri = try {
                    DocumentsContract.createDocument(context.contentResolver, documentUri, "image/jpeg", displayName)
                } catch (_: Exception) {
                    null
                }
                if (uri != null)  savedPath = treeUri
            }
        }

        if (uri != null) {
            val pfd = context.contentResolver.openFileDescriptor(uri!!, "rw")
            pfd?.use {
                FileOutputStream(it.fileDescriptor).use { out ->
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                }
            }
        }

        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Q the file is written straight to the path first. A createNewFile error is
            // only reported and the write is still attempted.
            val file = java.io.File(albumPath)
            try {
                file.createNewFile()
            } catch (e: IOException) {
                ErrorReporter.report(e, true)
            }
            FileOutputStream(file).use { out ->
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            }
            uri = MediaStoreUtils.insertImage(context, file.absolutePath, albumName, rotation, displayName)

        } else {
            // On Q and above the entry is inserted before the bytes are written. If the insert
            // returns null, nothing is written and saved stays false.
            uri = MediaStoreUtils.insertImage(context, albumPath, albumName, rotation, displayName)
            try {
                uri?.let { imageUri -> context.contentResolver.openOutputStream(imageUri)?.use { out ->
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                } }
            } catch (e: FileNotFoundException) {
                // The new entry may not be writable yet; retry once after a short pause.
                kotlinx.coroutines.delay(200)
                context.contentResolver.openOutputStream(uri!!)?.use { out ->
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) }
            }
        }

        // Opened in rw mode because ExifInterface rewrites the existing file. this.timestamp is
        // the constructor value, not the local name string.
        uri?.let { savedUri: Uri ->
            val pfd = context.contentResolver.openFileDescriptor(savedUri, "rw")
            pfd?.use { descriptor ->
                MediaStoreUtils.writeExifAttributes(ExifInterface(descriptor.fileDescriptor), rotation, locationText, this.timestamp)
            }
        }

        // saved is false when compress fails or no output was opened, even if uri is non-null.
        return SavedFile(saved, uri, savedPath)
    }
}

/*
 * Loads the gallery images once storage access is granted, then tells the gallery view model which
 * images still exist. The permissions asked for depend on the Android version: image and video
 * read permissions from Tiramisu on, write external storage before it. A SecurityException from
 * the media query is reported, except a recoverable one on Q and later, which starts the system
 * prompt so the user can grant access to the affected media.
 */
package app.gallery

import android.Manifest
import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.os.Build
import app.collect.PermissionResultHandler
import app.settings.ErrorReporter
import app.settings.MediaStoreUtils
import com.map.timestampcamera.R
import com.map.timestampcamera.imagegallery.ImageGalleryActivity
import com.map.timestampcamera.pojo.Image

class LoadGalleryImages(
    private val activity: ImageGalleryActivity,
    private val images: ArrayList<Image>
) {
     suspend operator fun invoke() {

        // When this check returns false the method returns at once, so the progress dialog below
        // is not dismissed.
        if (!PermissionResultHandler.requestPermissionsIfNeeded(
                activity,
                permissionRationale = R.string.youNeedToGrantPermissionForSaving,
                permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                else
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1000,
                null
            )
        ) return

        try {
            val result = MediaStoreUtils.existingImages(images, activity)
            activity.viewModel.loadImages()
            // The view model reloads its images first; the existingImages result is then sent as
            // an ImageDeleted action.
            activity.viewModel.sendAction(ImageDeleted(result))
        } catch (e: SecurityException) {
            // One the user cannot resolve (or any below Q) is reported, not dropped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || e !is RecoverableSecurityException) ErrorReporter.report(e, true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (e is RecoverableSecurityException) {
                    // Let the user grant access to the affected media
                    val intentSender = e.userAction.actionIntent.intentSender

                    try {
                        activity.startIntentSender(intentSender, null, 0, 0, 0)
                    } catch (ex: IntentSender.SendIntentException) {
                        ex.printStackTrace()
                    }
                }
            }
        }
        // Reached after success and after a caught SecurityException; any other exception skips
        // the dismiss.
        activity.progressDialog.dismiss()
    }
}

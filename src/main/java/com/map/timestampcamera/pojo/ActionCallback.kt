package com.map.timestampcamera.pojo

import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.viewModelScope
import app.gallery.ImageActionClickListener
import app.gallery.ImageDeleted
import app.stamps.DeleteProgressDialog
import app.stamps.ProgressDialogHelper2
import app.camera.work.StampLocationUpdate
import app.image.StampImageSaver
import com.map.timestampcamera.activities.MainActivity
import com.map.timestampcamera.imagegallery.ImageGalleryActivity
import kotlinx.coroutines.launch

/**
 * A callback whose [kind] says what [owner] and [argument] hold. Kind 1: the save callback of a
 * capture on the camera screen (owner the MainActivity, argument its camera listener entry); it
 * hands the built stamps, with the current location text, to the saver, as the stamp list's
 * apply button does (ClickHandler). Kinds 3 and 4 are the gallery's delete callbacks (invoke):
 * kind 3 (the ImageGalleryActivity, the selected images) is the delete confirmation's "yes"; kind 4
 * (its DeleteProgressDialog, the ImageGalleryActivity) hears DeleteImagesJob's progress and result.
 */
class ActionCallback(private val kind: Int, private val owner: Any?, private val argument: Any?) : SaveCallback, (Any?) -> Unit {

    /**
     * Only kinds 3 and 4 take values here. Any other kind throws.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                // The images wait as the activity's delete request, then the delete runs.
                val activity = owner as ImageGalleryActivity
                @Suppress("UNCHECKED_CAST")
                activity.selectedImages = argument as ArrayList<Image>
                // The images are stored before the click because the kind 2 listener reads them
                // from the activity. The done button is only the clicked view and may be null.
                ImageActionClickListener(activity, 2).onClick(activity.binding?.doneButton)
            }
            4 -> {
                val dialog = owner as DeleteProgressDialog
                val activity = argument as ImageGalleryActivity
                when (value) {
                    is Int -> dialog.setProgress(value)
                    // The user is asked to allow the rest; GalleryActionListener.onResult ends it.
                    is IntentSender -> {
                        // The progress dialog goes and the plain wait dialog stays up while the
                        // system asks the user.
                        dialog.dismiss()
                        (activity.progressDialogLazy.value as ProgressDialogHelper2).show()
                        activity.deleteRequestLauncher.launch(IntentSenderRequest.Builder(value).build())
                    }
                    is List<*> -> {
                        // Order matters: the selection is reset before ImageDeleted goes out and
                        // the lists reload. The pending request is cleared last. ArrayList(value)
                        // gives the event its own list.
                        dialog.dismiss()
                        activity.resetGallery()
                        activity.viewModel.sendAction(ImageDeleted(ArrayList(value)))
                        activity.viewModel.loadImages()
                        activity.selectedImages = null
                    }
                }
            }
            else -> throw IllegalStateException("ActionCallback kind $kind is not a delete callback")
        }
    }

    /**
     * Only kind 1 is a save callback. Other kinds throw.
     */
    override fun onSaved(saver: StampImageSaver) {
        when (kind) {
            1 -> {
                val stampViewModel = (owner as MainActivity).stampViewModel
                // Runs in the stamp view model's scope, so it is cancelled when that view model is
                // cleared, not when a dialog closes.
                stampViewModel.viewModelScope.launch {
                    StampLocationUpdate(stampViewModel, saver).run()
                }
            }
            else -> throw IllegalStateException("ActionCallback kind $kind is not a save callback")
        }
    }
}

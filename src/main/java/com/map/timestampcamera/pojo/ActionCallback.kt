package com.map.timestampcamera.pojo

import androidx.lifecycle.viewModelScope
import app.camera.work.StampLocationUpdate
import app.image.StampImageSaver
import com.map.timestampcamera.activities.MainActivity
import kotlinx.coroutines.launch

/**
 * A callback whose [kind] says what [owner] and [argument] hold. Kind 1: the save callback of a
 * capture on the camera screen (owner the MainActivity, argument its camera listener entry); it
 * hands the built stamps, with the current location text, to the saver, as the stamp list's
 * apply button does (ClickHandler). Kinds 3 and 4 are the gallery's delete callbacks; they come
 * with the gallery (ImageGalleryActivity, DeleteImagesJob).
 */
class ActionCallback(private val kind: Int, private val owner: Any?, private val argument: Any?) : SaveCallback {

    override fun onSaved(saver: StampImageSaver) {
        when (kind) {
            1 -> {
                val stampViewModel = (owner as MainActivity).stampViewModel
                stampViewModel.viewModelScope.launch {
                    StampLocationUpdate(stampViewModel, saver).run()
                }
            }
            else -> throw IllegalStateException("ActionCallback kind $kind is not a save callback")
        }
    }
}

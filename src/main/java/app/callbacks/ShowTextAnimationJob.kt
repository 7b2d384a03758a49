/*
 * When voice commands are enabled, it marks the album name as shown and loads it from the stored
 * voice command. It then plays the hint animation on the stamp text and notifies the activity;
 * otherwise it reports the name as disabled.
 */
package app.callbacks

import android.view.animation.AnimationUtils
import com.map.timestampcamera.R
import com.map.timestampcamera.activities.MainActivity

class ShowTextAnimationJob(private val activity: MainActivity) {

    suspend operator fun invoke() {

        // Returning early leaves isAlbumNameShown and albumName untouched.
        if (!activity.pictureSizeViewModel.settingsRepository.isVoiceCommandEnabled()) {
            activity.onAlbumNameDisabled()
            return
        }
        activity.isAlbumNameShown = true
        activity.albumName =
            activity.pictureSizeViewModel.settingsRepository.getVoiceCommand()
        val startAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.voice_command_hint)
        activity.binding.stampText.startAnimation(startAnimation)
        activity.onAlbumNameShown()
    }
}

/*
 * Calls CustomVideoView.play(0) each time the MediaPlayer reports the end of playback.
 */
package app.stamps;

import android.media.MediaPlayer;

import com.map.timestampcamera.customview.CustomVideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final CustomVideoView videoView;

    public VideoCompletionListener(CustomVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        CustomVideoView videoView = this.videoView;
        videoView.play(0);
    }
}

/*
 * When the MediaPlayer is prepared, rewinds the inner VideoView to position 0, starts playback
 * with play(0), and then forwards the player to the PreparedCallback.
 */
package app.stamps;

import android.media.MediaPlayer;
import android.widget.VideoView;

import app.media.PreparedCallback;
import com.map.timestampcamera.customview.CustomVideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PreparedCallback preparedCallback;
    public final CustomVideoView videoView;

    public VideoPreparedListener(CustomVideoView customVideoView, PreparedCallback preparedCallback) {
        this.videoView = customVideoView;
        this.preparedCallback = preparedCallback;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        CustomVideoView customVideoView = this.videoView;
        VideoView videoView = (VideoView) customVideoView.binding.videoView;
        // The seek comes before play so playback begins from the start.
        videoView.seekTo(0);
        customVideoView.play(0);
        // The callback runs only after playback has been started.
        this.preparedCallback.onPrepared(mediaPlayer);
    }
}

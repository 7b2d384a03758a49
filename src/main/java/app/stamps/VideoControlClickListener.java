/*
 * Click listener for a CustomVideoView. Mode 0 toggles between pause and play(0) according to
 * isPlaying, and any other mode calls stop.
 */
package app.stamps;

import android.view.View;

import com.map.timestampcamera.customview.CustomVideoView;

public final class VideoControlClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomVideoView videoView;

    public VideoControlClickListener(CustomVideoView videoView, int mode) {
        this.mode = mode;
        this.videoView = videoView;
    }

    @Override
    public final void onClick(View view) {
        CustomVideoView videoView = this.videoView;
        switch (this.mode) {
            case 0:
                // isPlaying is read at click time, so the action follows the view's current state
                // rather than the state at construction.
                if (videoView.isPlaying) {
                    videoView.pause();
                    return;
                } else {
                    videoView.play(0);
                    return;
                }
            default:
                videoView.stop();
                return;
        }
    }
}

package cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * View binding of custom_video_view (CustomVideoView): the video and its play/pause and stop
 * buttons.
 */
public final class VideoViewBinding {
    public final View root;
    public final VideoView videoView;
    public final ImageView playPauseButton;
    public final ImageView stopButton;

    /**
     * Only stores the views it is given; all four must come from the same inflated
     * custom_video_view.
     */
    public VideoViewBinding(View root, VideoView videoView, ImageView playPauseButton, ImageView stopButton) {
        this.root = root;
        this.videoView = videoView;
        this.playPauseButton = playPauseButton;
        this.stopButton = stopButton;
    }
}

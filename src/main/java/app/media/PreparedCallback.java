package app.media;

import android.media.MediaPlayer;

/**
 * Told when a video of the gallery pager is ready to play (after VideoPreparedListener started it).
 */
public interface PreparedCallback {
    /**
     * Called with the player already started, so it need not be started again.
     */
    void onPrepared(MediaPlayer mediaPlayer);
}

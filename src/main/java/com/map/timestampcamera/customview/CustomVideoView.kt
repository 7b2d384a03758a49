package com.map.timestampcamera.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.stamps.VideoCompletionListener
import app.stamps.VideoControlClickListener
import cell.VideoViewBinding
import com.map.timestampcamera.R

/**
 * A video of the gallery pager with its controls: play/pause and stop. A video that ends starts
 * again from its beginning (VideoCompletionListener).
 */
class CustomVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @JvmField
    val binding: VideoViewBinding

    /** Whether the video plays now (false while paused or stopped). */
    @JvmField
    var isPlaying = false

    /**
     * The binding is assigned in this block, so cellBinding must stay declared below it:
     * initializers run top to bottom.
     */
    init {
        val root = LayoutInflater.from(context).inflate(R.layout.custom_video_view, this, true)
        binding = VideoViewBinding(root, root.findViewById(R.id.video_surface),
            root.findViewById(R.id.iv_play_pause), root.findViewById(R.id.iv_stop))
        // Kind 0 is the play/pause button's action, kind 1 the stop button's.
        binding.playPauseButton.setOnClickListener(VideoControlClickListener(this, 0))
        binding.stopButton.setOnClickListener(VideoControlClickListener(this, 1))
        binding.videoView.setOnCompletionListener(VideoCompletionListener(this))
    }

    /** The same binding, under the name the gallery's pager page reads it. */
    @JvmField
    val cellBinding: VideoViewBinding = binding

    /** Plays from [positionMillis]; 0 keeps the position the video is at. */
    fun play(positionMillis: Int) {
        // Only a positive position seeks; 0 or less resumes where the video stands.
        if (positionMillis > 0) {
            binding.videoView.seekTo(positionMillis)
        }
        binding.videoView.start()
        isPlaying = true
        binding.playPauseButton.setImageResource(R.drawable.video_pause)
    }

    fun pause() {
        binding.videoView.pause()
        isPlaying = false
        binding.playPauseButton.setImageResource(R.drawable.video_play)
    }

    /** Stops and goes back to the beginning. */
    fun stop() {
        // Going through pause keeps isPlaying and the icon in step; seeking to 0 makes the next
        // play(0) start from the beginning.
        pause()
        binding.videoView.seekTo(0)
    }
}

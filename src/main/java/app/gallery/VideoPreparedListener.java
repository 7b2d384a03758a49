/*
 * Called when the detail fragment's video player is prepared. It swaps the loading indicator for
 * the video by hiding the progress bar (View.GONE, 8) and showing the CustomVideoView
 * (View.VISIBLE, 0).
 */
package app.gallery;

import android.media.MediaPlayer;
import android.widget.ProgressBar;

import com.map.timestampcamera.customview.CustomVideoView;

import app.util.collections.Intrinsics;
import viewmodel.ViewModelLazy;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener, app.media.PreparedCallback {
   public final ImageDetailFragment fragment;

   public VideoPreparedListener(ImageDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      ImageDetailFragment detailFragment = this.fragment;
      ViewModelLazy binding = detailFragment.binding;
      // An uninitialized binding throws here instead of returning quietly.
      if (binding == null) {
         Intrinsics.throwUninitialized("binding");
         throw null;
      }
      ((ProgressBar)binding.progressBar).setVisibility(8);

      binding = detailFragment.binding;
      if (binding == null) {
         Intrinsics.throwUninitialized("binding");
         throw null;
      }

      ((CustomVideoView)binding.videoView).setVisibility(0);
   }
}

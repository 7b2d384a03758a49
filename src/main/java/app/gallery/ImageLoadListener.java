package app.gallery;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;

import app.util.collections.Intrinsics;
import common.DeferredRunnable;
import fragment.LocationFragment;
import request.RequestListener;
import target.Target;
import viewmodel.ViewModelLazy;

/**
 * Glide-style listener that swaps the spinner for the loaded image and refreshes the parent's
 * location.
 */
public final class ImageLoadListener implements RequestListener {
   public final ImageDetailFragment fragment;

   public ImageLoadListener(ImageDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResourceReady(Object resource, Object model, Target target, int dataSource) {
      Drawable drawable = (Drawable)resource;

      ImageDetailFragment detailFragment = this.fragment;
      // A finished load is ignored once the view is gone, so nothing touches a stale binding.
      if (detailFragment.isViewAlive()) {
         ViewModelLazy binding = detailFragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
         }

         ((PhotoView)binding.photoView).setImageDrawable(drawable);
         binding = detailFragment.binding;
         if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
         }

         ((ProgressBar)binding.progressBar).setVisibility(8);
         // The parent's location is refreshed on both success and failure.
         LocationFragment parent = detailFragment.locationFragment;
         if (parent != null) {
            parent.updateLocation();
         }

         if (((ImageViewModel)detailFragment.activityViewModel.getValue()).hasSelectedImages()) {
            binding = detailFragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitialized("binding");
               throw null;
            }

            // Posted to run after the photo view's pending layout, only while a selection exists.
            DeferredRunnable runnable = new DeferredRunnable(17, detailFragment);
            ((PhotoView)binding.photoView).post(runnable);
         }
      }
   }

   @Override
   public final void onLoadFailed(Object model, Target target) {
      // On failure the spinner is hidden with no view-alive check, unlike the success path.
      ImageDetailFragment detailFragment = this.fragment;
      ViewModelLazy binding = detailFragment.binding;
      if (binding == null) {
         Intrinsics.throwUninitialized("binding");
         throw null;
      }

      ((ProgressBar)binding.progressBar).setVisibility(8);
      LocationFragment parent = detailFragment.locationFragment;
      if (parent != null) {
         parent.updateLocation();
      }
   }
}

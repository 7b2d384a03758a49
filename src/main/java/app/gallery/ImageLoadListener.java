/*
 * Glide listener for an ImageDetailFragment's photo load that ends the loading state in both
 * outcomes. It hides the progress bar and lets the parent fragment start its postponed transition.
 * On success it also puts the drawable into the PhotoView. When the view model has selected
 * images, it also posts a DeferredRunnable to that view.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;

import app.util.collections.Intrinsics;
import common.DeferredRunnable;
import fragment.BaseFragment;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import viewmodel.ViewModelLazy;

public final class ImageLoadListener implements RequestListener {
   public final ImageDetailFragment fragment;

   public ImageLoadListener(ImageDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
      Drawable drawable = (Drawable)resource;

      ImageDetailFragment detailFragment = this.fragment;
      // When isViewAlive is false, the whole success path is skipped and the listener only returns
      // false.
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
         BaseFragment parent = (BaseFragment) detailFragment.getParentFragment();
         if (parent != null) {
            parent.startPostponedTransition();
         }

         if (((ImageViewModel)detailFragment.activityViewModel.getValue()).hasSelectedImages()) {
            binding = detailFragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitialized("binding");
               throw null;
            }

            // post queues the runnable on the view's UI thread instead of running it now, so it
            // runs after the drawable has been set.
            DeferredRunnable runnable = new DeferredRunnable(17, detailFragment);
            ((PhotoView)binding.photoView).post(runnable);
         }
      }
      // Returning false lets Glide carry on and also deliver the resource to the target.
      return false;
   }

   @Override
   public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target target, boolean isFirstResource) {
      ImageDetailFragment detailFragment = this.fragment;
      ViewModelLazy binding = detailFragment.binding;
      if (binding == null) {
         Intrinsics.throwUninitialized("binding");
         throw null;
      }

      ((ProgressBar)binding.progressBar).setVisibility(8);
      BaseFragment parent = (BaseFragment) detailFragment.getParentFragment();
      if (parent != null) {
         parent.startPostponedTransition();
      }
      // Again false, so Glide still passes the failure on to the target.
      return false;
   }
}

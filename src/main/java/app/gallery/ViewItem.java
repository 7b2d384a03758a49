/*
 * Gallery event that carries a single View, fixed at construction.
 */
package app.gallery;

import android.view.View;

public final class ViewItem extends GalleryEvent {
   public final View view;

   public ViewItem(View view) {
      this.view = view;
   }
}

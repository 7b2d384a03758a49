/*
 * Holds one image cell of the grid and toggles its image's selection, keeping the image's own
 * flag, the shared view model's selectedImages and the adapter's redraw in step.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;
import app.views.ImageCellBinding;

import android.os.Build;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.map.timestampcamera.pojo.Image;

import app.collect.PermissionResultHandler;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final GalleryGridAdapter adapter;
    public final ImageCellBinding binding;

    public ImageViewHolder(GalleryGridAdapter stampSession, ImageCellBinding imageCellBinding) {
        super((ConstraintLayout) imageCellBinding.root);
        this.adapter = stampSession;
        this.binding = imageCellBinding;
    }

    public final void toggleSelection(int position, Image image) {
        boolean redrawAll;
        boolean wasSelected = image.isSelected();
        GalleryGridAdapter stampSession = this.adapter;
        if (wasSelected) {
            image.setSelected(false);
            stampSession.viewModel.selectedImages.remove(image);
            // Checked after the removal, so it is true when the last selected image was just
            // deselected.
            redrawAll = !stampSession.viewModel.hasSelectedImages();
        } else {
            image.setSelected(true);
            // Checked before addImageWithLocation, so it is true when this is the first image
            // being selected.
            redrawAll = !stampSession.viewModel.hasSelectedImages();
            // On API 29 and above, ACCESS_MEDIA_LOCATION is requested through the grid fragment
            // with request code 1000 before the image is added.
            if (Build.VERSION.SDK_INT >= 29) {
                PermissionResultHandler.requestFragmentPermissions((ImageGridFragment) stampSession.host, 2131886125, new String[]{"android.permission.ACCESS_MEDIA_LOCATION"}, 1000);
            }
            stampSession.viewModel.addImageWithLocation(image);
        }
        stampSession.viewModel.sendEvent(ResetEvent.reset);
        // Entering or leaving selection mode redraws the whole grid, otherwise only this cell
        if (redrawAll) {
            stampSession.notifyDataSetChanged();
        } else {
            stampSession.notifyItemChanged(position);
        }
    }
}

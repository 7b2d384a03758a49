/*
 * Dispatches clicks from the gallery activity's controls to the activity, to the fragment
 * currently in fragment_container and to the shared ImageViewModel. Selection and deletion both
 * work on viewModel.selectedImages and stop with a toast when nothing is selected, so they depend
 * on earlier selection in the grid or pager. The current fragment decides the outcome: the tabs
 * screen opens a preview, the pager toggles the image it shows, and deletion first presses back
 * when the pager is shown. Deletion runs as a coroutine in ApplicationClass.applicationScope
 * rather than in a scope owned by the activity.
 */
package app.gallery;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.map.timestampcamera.ApplicationClass;
import com.map.timestampcamera.R;
import com.map.timestampcamera.imagegallery.ImageGalleryActivity;
import com.map.timestampcamera.pojo.ActionCallback;
import com.map.timestampcamera.pojo.Image;

import app.collect.PermissionResultHandler;
import app.image.DeleteImagesJob;
import app.stamps.DeleteProgressDialog;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class ImageActionClickListener implements View.OnClickListener {
    public final int action;
    public final ImageGalleryActivity activity;

    public ImageActionClickListener(ImageGalleryActivity imageGalleryActivity, int action) {
        this.action = action;
        this.activity = imageGalleryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Image image = null;
        ImageGalleryActivity imageGalleryActivity = this.activity;
        // 0: forward the click, 1: toggle the shown image, 2: delete the selection, else: go back
        switch (this.action) {
            case 0:
                app.screen.ActivityBinding binding = imageGalleryActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.doneButton).performClick();
                return;
            case 1:
                ImageViewModel viewModel = imageGalleryActivity.getViewModel();
                if (!viewModel.hasSelectedImages()) {
                    // Shows a string-resource toast when nothing is selected and does nothing
                    // else.
                    PermissionResultHandler.showToast(imageGalleryActivity, 2131886452);
                    return;
                }
                Fragment currentFragment = imageGalleryActivity.fragmentManager().findFragmentById(R.id.fragment_container);
                if (currentFragment instanceof GalleryTabsFragment) {
                    // On the tabs screen this action opens showImagePreview with a null image
                    // instead of toggling anything.
                    imageGalleryActivity.showImagePreview(null, true);
                    return;
                } else {
                    if (currentFragment instanceof ImagePagerFragment) {
                        ImagePagerFragment imagePagerFragment = (ImagePagerFragment) currentFragment;
                        ImagePagerAdapter imagePagerAdapter = imagePagerFragment.adapter;
                        if (imagePagerAdapter != null) {
                            bindings.ImagePagerBinding pagerBinding = imagePagerFragment.binding;
                            if (pagerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The pager's current page indexes straight into the adapter's list;
                            // an empty list leaves image null.
                            int currentItem = ((ViewPager2) pagerBinding.pager).getCurrentItem();
                            ArrayList arrayList = imagePagerAdapter.images;
                            if (!arrayList.isEmpty()) {
                                image = (Image) arrayList.get(currentItem);
                            }
                        }
                        // A null image (no adapter or no pages) enters this branch but selects
                        // nothing. Only the button and selection views are refreshed.
                        if (image == null || !image.isSelected()) {
                            if (image != null) {
                                image.setSelected(true);
                            }
                            if (image != null) {
                                // Selecting goes through addImageWithLocation, as ImageViewHolder
                                // does in the grid, while deselecting removes the image from
                                // selectedImages directly.
                                imageGalleryActivity.getViewModel().addImageWithLocation(image);
                            }
                        } else {
                            image.setSelected(false);
                            imageGalleryActivity.getViewModel().selectedImages.remove(image);
                        }
                        // Runs for every outcome, a null image included, so the done button and
                        // the selection views follow the current selection.
                        imageGalleryActivity.updateDoneButton(image);
                        imageGalleryActivity.refreshSelectionViews();
                        return;
                    }
                    // When any other fragment is in the container, the click has no effect.
                    return;
                }
            case 2:
                ImageViewModel viewModel2 = imageGalleryActivity.getViewModel();
                if (!viewModel2.hasSelectedImages()) {
                    PermissionResultHandler.showToast(imageGalleryActivity, 2131886453);
                    return;
                }
                Fragment currentFragment2 = imageGalleryActivity.fragmentManager().findFragmentById(R.id.fragment_container);
                if (currentFragment2 instanceof ImagePagerFragment) {
                    imageGalleryActivity.onBackPressed();
                }
                // The dialog is sized by the selection at this moment; for example, 3 selected
                // images give a dialog for 3.
                DeleteProgressDialog deleteProgressDialog = new DeleteProgressDialog(imageGalleryActivity, imageGalleryActivity.getViewModel().selectedImages.size());
                deleteProgressDialog.show();
                Application application = imageGalleryActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                ArrayList arrayList2 = imageGalleryActivity.getViewModel().selectedImages;
                ActionCallback actionCallback = new ActionCallback(4, deleteProgressDialog, imageGalleryActivity);
                Intrinsics.checkNotNullParameter(arrayList2, "imageList");
                // CoroutineStart.DEFAULT schedules the job at once on the application scope, so
                // leaving this screen doesn't cancel it through the activity.
                kotlinx.coroutines.BuildersKt.launch(ApplicationClass.applicationScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteImagesJob(arrayList2, application, actionCallback, null));
                return;
            default:
                // Goes through the dispatcher so that any enabled back callback handles the press
                // before the default action does.
                imageGalleryActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}

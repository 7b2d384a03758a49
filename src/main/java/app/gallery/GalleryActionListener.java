/*
 * Handles gallery toolbar menu clicks, the follow-up actions after an ad request, and the result
 * of a launched activity, all for one image gallery activity. onMenuItemClick dispatches on the
 * item id. For two of the items it asks the activity's ad manager for an ad and passes a new
 * instance carrying action 1 or 2, whose onComplete either triggers the done button or clears the
 * selection, or else shares the selected images. onResult closes the progress dialog and, on
 * success, refreshes the gallery and reports the deleted selection. All paths work through state
 * held on the activity, such as selectedImages and its view model.
 */
package app.gallery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.ConsentFlag;
import app.ads.AdCompleteListener;
import app.collect.PermissionResultHandler;
import app.menu.MenuClickListener;
import app.result.ActivityResultData;
import app.result.ResultCallback;
import app.screen.ActivityBinding;
import app.stamps.DialogConfig;
import app.stamps.MessageDialog;
import app.stamps.ProgressDialogHelper2;
import app.util.collections.NullChecks;

import com.map.timestampcamera.imagegallery.ImageGalleryActivity;
import com.map.timestampcamera.pojo.ActionCallback;
import com.map.timestampcamera.pojo.Image;

import java.util.ArrayList;
import java.util.Iterator;

public final class GalleryActionListener implements ResultCallback, AdCompleteListener, MenuClickListener {
    /**
     * Chooses the onComplete branch: 1 finishes or clears the selection, and any other value
     * shares the selected images.
     */
    public final int actionType;
    public final ImageGalleryActivity activity;

    public GalleryActionListener(ImageGalleryActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        ImageGalleryActivity imageGalleryActivity = activity;
        switch (this.actionType) {
            case 1:
                {
                    // When a GalleryTabsFragment is in the container, the done button's click
                    // handler is run through performClick. Any other fragment gets a
                    // ClearSelectionEvent sent to the view model instead.
                    if (imageGalleryActivity.fragmentManager().findFragmentById(2131296559)
                            instanceof GalleryTabsFragment) {
                        ActivityBinding binding = imageGalleryActivity.binding;
                        if (binding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding.doneButton).performClick();
                    } else {
                        imageGalleryActivity.getViewModel().sendAction(ClearSelectionEvent.INSTANCE);
                    }
                    return;
                }
            default: // shareImages
                {
                    ArrayList selected = imageGalleryActivity.getSelectedImages();
                    if (!selected.isEmpty()) {
                        Intent shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
                        shareIntent.setType("image/*");
                        ArrayList arrayList = new ArrayList<>();
                        Iterator iterator = selected.iterator();
                        while (iterator.hasNext()) {
                            arrayList.add(((Image) iterator.next()).getUri());
                        }
                        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                        try {
                            shareIntent.putExtra(
                                    "android.intent.extra.SUBJECT",
                                    "Subject Here");
                            imageGalleryActivity.startActivity(Intent.createChooser(shareIntent, "Share On :)"));
                            return;
                        } catch (ActivityNotFoundException e) {
                            PermissionResultHandler.showToast(imageGalleryActivity, 2131886405);
                            return;
                        }
                    }
                    PermissionResultHandler.showToast(imageGalleryActivity, 2131886455);
                    return;
                }
        }
    }

    @Override
    public void onResult(Object result) {
        // The result must be an ActivityResultData; any other type fails this cast.
        ActivityResultData resultData = (ActivityResultData) result;
        NullChecks.checkParameter(resultData, "it");
        ImageGalleryActivity imageGalleryActivity = activity;
        ((ProgressDialogHelper2) imageGalleryActivity.progressDialogLazy.getValue()).dismiss();
        // -1 is Activity.RESULT_OK. Only then is the gallery reset, an ImageDeleted event sent for
        // the remembered selection when one exists, and the image list reloaded.
        if (resultData.resultCode == -1) {
            imageGalleryActivity.resetGallery();
            ArrayList arrayList = imageGalleryActivity.selectedImages;
            if (arrayList != null) {
                imageGalleryActivity.getViewModel().sendAction(new ImageDeleted(arrayList));
            }
            imageGalleryActivity.getViewModel().loadImages();
        }
        // Cleared on every result, whatever its code, so a later result never reuses this
        // selection.
        imageGalleryActivity.selectedImages = null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every branch returns false, including unknown ids.
        int itemId = menuItem.getItemId();
        ImageGalleryActivity imageGalleryActivity = activity;
        ConsentFlag consentFlag = ConsentFlag.DEFAULT;
        switch (itemId) {
            case 2131296316:
                AdManager adManager = imageGalleryActivity.adController;
                // With no ad manager the tap does nothing. Otherwise action 1 runs if the manager
                // calls onComplete on the listener passed here.
                if (adManager != null) {
                    adManager.requestAd(
                            consentFlag,
                            10,
                            new GalleryActionListener(imageGalleryActivity, 1));
                }
                return false;

            case 2131296328:
                // Nothing is shown while the activity is finishing.
                if (imageGalleryActivity.isFinishing()) return false;

                ArrayList arrayList = imageGalleryActivity.getSelectedImages();
                if (arrayList.isEmpty()) {
                    PermissionResultHandler.showToast(imageGalleryActivity, 2131886454);
                    return false;
                }
                String deleteMessage = imageGalleryActivity.getString(2131886437);
                NullChecks.checkResult(deleteMessage, "getString(...)");
                // The config is filled twice and later assignments win. The dialog therefore keeps
                // deleteTitle as title, deleteMessage as message, the second style and gravity
                // values, and a divider.
                DialogConfig dialogConfig = new DialogConfig();
                dialogConfig.title = "";
                dialogConfig.style = 2131886424;
                dialogConfig.gravity = 2131886249;
                dialogConfig.message = deleteMessage;
                String deleteTitle = imageGalleryActivity.getString(2131886240);
                NullChecks.checkResult(deleteTitle, "getString(...)");
                dialogConfig.title = deleteTitle;
                dialogConfig.style = 2131886239;
                dialogConfig.gravity = 2131886184;
                dialogConfig.showDivider = true;
                // The confirm action receives the selection list captured at this point, not one
                // read later.
                dialogConfig.positiveListener = new ActionCallback(3, imageGalleryActivity, arrayList);

                new MessageDialog(imageGalleryActivity, dialogConfig)
                        .show();
                return false;

            case 2131296344:
                AdManager adManager2 = imageGalleryActivity.adController;
                if (adManager2 != null) {
                    adManager2.requestAd(
                            consentFlag,
                            10,
                            new GalleryActionListener(imageGalleryActivity, 2));
                }
                return false;

            case 2131296347:
                // Popping the back stack takes priority; the screen only switches when nothing was
                // popped.
                if (imageGalleryActivity.fragmentManager().popBackStackImmediate()) return false;

                // From the pager fragment the bucket list is shown; from any other fragment the
                // image preview opens with no item.
                if (imageGalleryActivity.fragmentManager().findFragmentById(2131296559)
                        instanceof ImagePagerFragment) {
                    imageGalleryActivity.showBucketList(false, null);
                } else {
                    imageGalleryActivity.showImagePreview(null, false);
                }
                return false;

            case 2131296348:
                ArrayList arrayList2 = imageGalleryActivity.getSelectedImages();
                // Exactly one selected image is opened by its URI; zero or several selected images
                // call openImageUri with null.
                if (arrayList2.size() == 1) {
                    PermissionResultHandler.openImageUri(imageGalleryActivity, ((Image) arrayList2.get(0)).getUri());
                    return false;
                }
                PermissionResultHandler.openImageUri(imageGalleryActivity, null);
                return false;

            default:
                return false;
        }
    }
}

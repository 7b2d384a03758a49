/*
 * Acts as the completion callback handed to AdManager.requestAd and runs one stamp action chosen
 * by the mode fixed at construction. Mode 0 opens a DateFormatDialog on the layout's context, with
 * a StampUpdater that writes the choice back to the layout. Any other mode starts an image chooser
 * from the layout's settings fragment.
 */
package app.stamps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import app.ads.AdCompleteListener;
import callbacks.LocationRequestHelper;
import com.map.timestampcamera.customview.StampLayout;
import app.camera.SettingsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePickCallback implements AdCompleteListener {
    public final int mode;
    public ImagePickCallback( StampLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }
    public final StampLayout layout;

    @Override
    public final void onComplete() {

        StampLayout stampLayout;
        switch(mode) {

            case 0:
                int defaultType = StampLayout.DEFAULT_TYPE;
                stampLayout = layout;
                Context context = stampLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                StampUpdater formatCallback = new StampUpdater(stampLayout, 5);
                DateFormatDialog dateFormatDialog = new DateFormatDialog(context, formatCallback);
                dateFormatDialog.show();
                break;

            default:

                stampLayout = layout;
                // With no requestHelper there is no fragment to receive the result, so the click
                // does nothing.
                LocationRequestHelper helper = stampLayout.requestHelper;
                if (helper != null) {
                    // The cast requires the helper to be a SettingsFragment; any other
                    // implementation throws ClassCastException here.
                    androidx.fragment.app.Fragment fragment = (SettingsFragment)helper;
                    Intent getContentIntent = new Intent("android.intent.action.GET_CONTENT");
                    getContentIntent.setType("image/*");

                    Intent pickIntent = new Intent("android.intent.action.PICK");
                    Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                    pickIntent.setDataAndType(external, "image/*");


                    Intent chooser = Intent.createChooser(getContentIntent, "Select Image");
                    // The chooser lists handlers for the GET_CONTENT intent and also offers the
                    // gallery PICK intent as an extra initial entry, so the user can pick from
                    // either source.
                    chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) new Intent[]{pickIntent});
                    // Request code 1 identifies this pick when the result comes back to the
                    // fragment's onActivityResult.
                    fragment.startActivityForResult(chooser, 1);
                    break;
                }
                break;

        }
    }
}

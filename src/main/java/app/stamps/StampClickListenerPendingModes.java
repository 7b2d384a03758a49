package app.stamps;

import android.view.View;

import ads.AdManager;
import app.ads.ConsentFlag;
import app.camera.work.LocationTextViewModel;
import com.map.timestampcamera.customview.StampLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * StampClickListener modes whose dialogs are not joined yet, moved here unchanged from its onClick
 * switch: 1 the font picker (FontPickerDialog), 3 the logo pick (ImagePickCallback, the chooser)
 * or the location refresh (RefreshLocation), Each goes back into the switch when its dialog builds.
 * Out of the build.
 */
final class StampClickListenerPendingModes {
    static void onClick(StampLayout layout, int mode) {
        StampLayout stampLayout;
        switch (mode) {
            case 1:

                stampLayout = layout;
                LocationTextViewModel viewModel = stampLayout.stampSettingVM;
                // stampSettingVM is a lateinit-style property. A click before it is assigned
                // throws UninitializedPropertyAccessException. The throw null after it is never
                // reached and only ends the branch for the compiler.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampSettingVM");
                    throw null;
                }
                kotlinx.coroutines.CoroutineScope coroutineScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowFontDialog(stampLayout, null));
                break;

            case 3:
                stampLayout = layout;
                // For type 4, the image picker opens only through adManager.requestAd. If
                // adManager is null, the click does nothing. ImagePickCallback mode 1 takes its
                // image-picking branch.
                if (stampLayout.stampType == 4) {
                    AdManager addManager = stampLayout.adManager;
                    if (addManager != null) {
                        ImagePickCallback imagePickCallback = new ImagePickCallback(layout, 1);
                        addManager.requestAd(ConsentFlag.IMAGE, 10, imagePickCallback);
                    }
                } else {
                    // Every stamp type other than 4 refreshes the location here instead of picking
                    // an image.
                    LocationTextViewModel viewModel2 = stampLayout.stampSettingVM;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampSettingVM");
                        throw null;
                    }
                    kotlinx.coroutines.CoroutineScope coroutineScope2 = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher2 = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope2, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshLocation(stampLayout, null));
                }
                break;

        }
    }
}

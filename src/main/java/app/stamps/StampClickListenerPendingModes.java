package app.stamps;

import android.view.View;

import ads.AdManager;
import app.ads.ConsentFlag;
import app.camera.work.LocationTextViewModel;
import com.map.timestampcamera.customview.StampLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * StampClickListener modes whose dialogs are not joined yet, moved here unchanged from its onClick
 * switch: 1 the font picker (FontPickerDialog). It goes back into the switch when that dialog builds.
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

        }
    }
}

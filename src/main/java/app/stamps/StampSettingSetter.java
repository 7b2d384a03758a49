/*
 * Applies a picked color to a stamp and passes it on for storage. Kind 0 treats the color as the
 * primary color and kind 1 as the secondary color. Both first bump the launch count and then
 * launch a coroutine keyed by the layout's stampId. Any other kind launches KindRequestCoroutine
 * and recolors the logo background and the preview text directly.
 */
package app.stamps;

import app.util.collections.i_2;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import java.util.Date;

import com.map.timestampcamera.customview.StampLayout;

import app.camera.work.ApplyFilterMode;
import app.camera.work.KindRequestCoroutine;
import app.camera.work.LocationTextViewModel;
import app.camera.work.TypedRequestCoroutine;
import app.settings.GalleryPermission;

public final class StampSettingSetter {
    /**
     * 0 and 1 pick the color's role, and every other value takes the default branch.
     */
    public final int kind;
    public final StampLayout layout;

    public StampSettingSetter(StampLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    /**
     * color is an Android ARGB int, for example 0xFFFF0000 for opaque red. It is passed unchanged
     * to the coroutine and the views.
     */
    public final void apply(int color) {
        StampLayout stampLayout = this.layout;
        switch (this.kind) {
            case 0: {
                Date firstLaunch = GalleryPermission.firstLaunch;
                GalleryPermission.incrementLaunchTimes(stampLayout.getContext());
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }

                // launch does not wait for the coroutine to complete, so applyPrimaryColor
                // recolors the display however that coroutine ends.
                BuildersKt.launch(ViewModelKt.getViewModelScope(stampSettingVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyFilterMode(stampSettingVM, stampLayout.stampId, color, null));
                StampLayout.applyPrimaryColor(stampLayout, color);
                return;
            }
            case 1: {
                Date firstLaunch = GalleryPermission.firstLaunch;
                GalleryPermission.incrementLaunchTimes(stampLayout.getContext());
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }

                BuildersKt.launch(ViewModelKt.getViewModelScope(stampSettingVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TypedRequestCoroutine(stampSettingVM, stampLayout.stampId, color, null));
                StampLayout.applySecondaryColor(stampLayout, color);
                return;
            }
            // Unlike kinds 0 and 1, this branch does not call incrementLaunchTimes.
            default: {
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(stampSettingVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KindRequestCoroutine(stampSettingVM, stampLayout.stampId, color, null));
                // createBackground builds a drawable from the color for the logo's background, and
                // the same color is used for the preview text.
                stampLayout.binding.logoImage.setBackground(stampLayout.createBackground(color));
                stampLayout.binding.previewText.setTextColor(color);
                return;
            }

        }
    }

}

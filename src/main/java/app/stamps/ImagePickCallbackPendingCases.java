package app.stamps;

import android.content.Context;

import com.map.timestampcamera.customview.StampLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * ImagePickCallback's mode 0 (after the ad, the custom date-format builder DateFormatDialog),
 * moved here unchanged while DateFormatDialog does not build; it goes back into
 * ImagePickCallback.onComplete's switch with it. Out of the build.
 */
final class ImagePickCallbackPendingCases {
    static void onComplete(StampLayout layout, int mode) {
        StampLayout stampLayout;
        switch (mode) {
            case 0:
                int defaultType = StampLayout.DEFAULT_TYPE;
                stampLayout = layout;
                Context context = stampLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                StampUpdater charCase = new StampUpdater(stampLayout, 5);
                DateFormatDialog dateFormatDialog = new DateFormatDialog(context, charCase);
                dateFormatDialog.show();
                break;

        }
    }
}

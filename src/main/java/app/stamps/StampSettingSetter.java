package app.stamps;

import java.util.Date;

import com.map.timestampcamera.customview.StampLayout;

import app.camera.work.ApplyFilterMode;
import app.camera.work.KindRequestCoroutine;
import app.camera.work.LocationTextViewModel;
import app.camera.work.TypedRequestCoroutine;
import app.settings2.GalleryPermission;

/**
 * Applies a picked color to the current stamp. Kind 0 sets the primary color and kind 1 the
 * secondary. Any other kind sets the logo background and the preview text color.
 */
public final class StampSettingSetter {
    public final int kind;
    public final StampLayout layout;

    public StampSettingSetter(StampLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    public final void apply(int color) {
        StampLayout stampLayout = this.layout;
        switch (this.kind) {
            case 0: {
                Date firstLaunch = GalleryPermission.firstLaunch;
                // Kinds 0 and 1 call incrementLaunchTimes before saving, but the default kind does
                // not.
                GalleryPermission.incrementLaunchTimes(stampLayout.getContext());
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }

                // Saved per stamp by stampId, then applied to the layout.
                w_2.n(U_2.g(stampSettingVM), null, 0, new ApplyFilterMode(stampSettingVM, stampLayout.stampId, color, null), 3);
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

                w_2.n(U_2.g(stampSettingVM), null, 0, new TypedRequestCoroutine(stampSettingVM, stampLayout.stampId, color, null), 3);
                StampLayout.applySecondaryColor(stampLayout, color);
                return;
            }
            default: {
                // Without the view model, none of the changes are made.
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                w_2.n(U_2.g(stampSettingVM), null, 0, new KindRequestCoroutine(stampSettingVM, stampLayout.stampId, color, null), 3);
                stampLayout.binding.logoImage.setBackground(stampLayout.createBackground(color));
                stampLayout.binding.previewText.setTextColor(color);
                return;
            }

        }
    }


    /** Kotlin's null and lateinit checks, as the code above calls them. */
    private static final class i_2 {
        static void b(Object value) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        }

        static void d(Object value, String name) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name);
        }

        static void e(Object value, String name) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
        }

        static void h(String name) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
        }
    }

    /** viewModelScope, as the code above calls it. */
    private static final class U_2 {
        static kotlinx.coroutines.CoroutineScope g(androidx.lifecycle.ViewModel viewModel) {
            return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
        }
    }

    /** Kotlin's launch (the compiled call's context, start and mask), as the code above calls it. */
    private static final class w_2 {
        static kotlinx.coroutines.Job n(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, int start, Object block, int mask) {
            return kotlinx.coroutines.BuildersKt.launch(scope, context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) block);
        }
    }
}

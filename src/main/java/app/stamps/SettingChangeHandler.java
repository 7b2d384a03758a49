/*
 * Receives a stamp-setting change as an (index, value) pair and routes it by kind to the
 * StampLayout held in target. Each kind updates one or more text views in the layout's binding. It
 * also launches a coroutine in the layout view model's scope that receives the new value, keyed by
 * stampId for kinds 2 to 5. Kinds 3, 4 and 5 first bump the launch count through
 * GalleryPermission. Kinds 0 to 2 pass the value's string form, kinds 3 and 4 pass the integer
 * index, and kind 5 passes the value parsed as an integer.
 */
package app.stamps;

import app.util.collections.i_2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.widget.TextView;

import com.map.timestampcamera.R;
import com.map.timestampcamera.customview.StampLayout;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.binding.StampBinding;
import app.camera.work.InsertTextCoroutine;
import app.camera.work.KeyedRequestCoroutine;
import app.camera.work.LocationTextViewModel;
import app.camera.work.RangeRequestCoroutine;
import app.camera.work.RangeTypeRequestCoroutine;
import app.camera.work.SaveLogoSizeCoroutine;
import app.camera.work.UpdatePairCoroutine;
import app.settings.GalleryPermission;

public final class SettingChangeHandler implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the case in invoke. Each of the values 0 to 5 casts target to StampLayout.
     */
    public final int kind;
    public final Object target;

    /**
     * target is stored untyped, so a handled kind whose target is not a StampLayout throws
     * ClassCastException when invoked.
     */
    public SettingChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each handled kind returns Unit, Kotlin's value for no result.
        Object unit = kotlin.Unit.INSTANCE;
        Object target = this.target;
        int current = 0;
        switch (kind) {
            case 0: {
                ((Integer) first).getClass();
                int RC_BACKGROUND_LOCATION_PERMISSION = StampLayout.RC_BACKGROUND_LOCATION_PERMISSION;
                // A null value fails Kotlin's parameter check. Kind 5 skips this check, but it
                // fails the same way at toString.
                Intrinsics.checkNotNullParameter(second, "value");
                StampLayout stampLayout = (StampLayout) target;
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                // The same string goes to the view model, previewText and sizeValueText, so a
                // value of 12 shows as 12 in both views.
                String string = second.toString();
                Intrinsics.checkNotNullParameter(string, "logoSize");
                // EmptyCoroutineContext adds nothing, so the coroutine runs on the scope's own
                // dispatcher.
                BuildersKt.launch(ViewModelKt.getViewModelScope(stampSettingVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveLogoSizeCoroutine(stampSettingVM, string, null));
                StampBinding stampBinding = stampLayout.binding;
                stampBinding.previewText.setText(second.toString());
                stampBinding.sizeValueText.setText(second.toString());
                return unit;
            }


            // Follows the same flow as kind 0 and differs only in which coroutine receives the
            // string.
            case 1: {
                ((Integer) first).getClass();
                int RC_BACKGROUND_LOCATION_PERMISSION = StampLayout.RC_BACKGROUND_LOCATION_PERMISSION;
                Intrinsics.checkNotNullParameter(second, "value");
                StampLayout stampLayout = (StampLayout) target;
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                String string = second.toString();
                Intrinsics.checkNotNullParameter(string, "compassSize");
                BuildersKt.launch(ViewModelKt.getViewModelScope(stampSettingVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertTextCoroutine(stampSettingVM, string, null));
                StampBinding stampBinding = stampLayout.binding;
                stampBinding.previewText.setText(second.toString());
                stampBinding.sizeValueText.setText(second.toString());
                return unit;
            }



            case 2: {
                ((Integer) first).getClass();
                int RC_BACKGROUND_LOCATION_PERMISSION = StampLayout.RC_BACKGROUND_LOCATION_PERMISSION;
                Intrinsics.checkNotNullParameter(second, "fontSize");
                StampLayout stampLayout = (StampLayout) target;
                TextView textView = stampLayout.binding.sizeValueText;

                textView.setText(second.toString());
                StampBinding stampBinding = stampLayout.binding;
                // parseFloat throws NumberFormatException for a non-numeric value after
                // sizeValueText has already changed, and the coroutine is then never launched. A
                // value of 14 sets a 14sp preview, because setTextSize(float) uses scaled pixels.
                stampBinding.previewText.setTextSize(Float.parseFloat(second.toString()));

                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                String string = second.toString();
                Intrinsics.checkNotNullParameter(string, "fontSize");
                BuildersKt.launch(ViewModelKt.getViewModelScope(stampSettingVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyedRequestCoroutine(stampSettingVM, stampLayout.stampId, string, null));
                return unit;
            }



            case 3: {
                // Here the index is the value that gets stored. The value's text only labels
                // fontStyleText and feeds UpdateStampText.
                int ACTIVITY_NUM = ((Integer) first).intValue();
                int RC_BACKGROUND_LOCATION_PERMISSION = StampLayout.RC_BACKGROUND_LOCATION_PERMISSION;
                Intrinsics.checkNotNullParameter(second, "fontStyle");
                Date firstLaunch = GalleryPermission.firstLaunch;
                StampLayout stampLayout = (StampLayout) target;
                GalleryPermission.incrementLaunchTimes(stampLayout.getContext());
                StampBinding stampBinding = stampLayout.binding;
                stampBinding.fontStyleText.setText(second.toString());
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                // Two coroutines start. This one receives stampId and the index; the next runs
                // UpdateStampText with the layout and the value.
                BuildersKt.launch(ViewModelKt.getViewModelScope(stampSettingVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePairCoroutine(stampSettingVM, stampLayout.stampId, ACTIVITY_NUM, null));
                LocationTextViewModel stampSettingVM2 = stampLayout.stampSettingVM;
                if (stampSettingVM2 == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                // Dispatchers.getMain() runs the text update on the main thread, where views may
                // be touched.
                BuildersKt.launch(ViewModelKt.getViewModelScope(stampSettingVM2), Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdateStampText(stampLayout, second, null));
                return unit;
            }


            case 4: {
                // Kind 4 also stores the index, and the value only relabels stampPositionText.
                int ACTIVITY_NUM = ((Integer) first).intValue();
                int RC_BACKGROUND_LOCATION_PERMISSION = StampLayout.RC_BACKGROUND_LOCATION_PERMISSION;
                Intrinsics.checkNotNullParameter(second, "stampPosition");
                Date firstLaunch = GalleryPermission.firstLaunch;
                StampLayout stampLayout = (StampLayout) target;
                GalleryPermission.incrementLaunchTimes(stampLayout.getContext());
                StampBinding stampBinding = stampLayout.binding;
                stampBinding.stampPositionText.setText(second.toString());
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }

                BuildersKt.launch(ViewModelKt.getViewModelScope(stampSettingVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RangeRequestCoroutine(stampSettingVM, stampLayout.stampId, ACTIVITY_NUM, null));
                return unit;
            }


            case 5: {
                ((Integer) first).getClass();
                Date firstLaunch = GalleryPermission.firstLaunch;
                StampLayout stampLayout = (StampLayout) target;
                GalleryPermission.incrementLaunchTimes(stampLayout.getContext());
                StampBinding stampBinding = stampLayout.binding;
                // The value's text is passed as the format argument of the msg_length_address
                // string before the label is set.
                stampBinding.addressLengthText.setText(stampLayout.getContext().getString(R.string.msg_length_address, second.toString()));
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                String string = second.toString();
                // A value that is not an integer, such as abc or 12.5, is stored as 0, while the
                // label still shows the raw text.
                int num = 0;
                try {
                    num = Integer.parseInt(string);
                } catch (NumberFormatException unused) {
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(stampSettingVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RangeTypeRequestCoroutine(stampSettingVM, stampLayout.stampId, num, null));
                return unit;
            }

        }
        // Other kinds are the library case (SettingChangeHandlerLibraryCases), which nothing in the app builds.
        return null;
    }
}

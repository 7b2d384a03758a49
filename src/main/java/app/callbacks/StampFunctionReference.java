/*
 * Kotlin function reference with a bound receiver that routes a one-argument callback to the
 * receiver chosen at construction, with kind deciding how the argument is read and which receiver
 * type it is cast to. Location updates go to AddStampActivity or MainActivity and start a
 * LocationStampUpdater in their StampViewModel's scope. A boolean toggles MainActivity's loading
 * view, and a RecyclerView holder starts a drag in StampsDialog. Strings change a StampLayout's
 * format, time pattern, signature or plain text, persisting through its LocationTextViewModel
 * where one is used.
 */
package app.callbacks;



import app.ads.AdManager;
import app.ads.ConsentFlag;
import android.location.Location;
import app.camera.work.LocationStampUpdater;
import app.camera.work.LocationTextViewModel;
import app.camera.work.StampViewModel;
import com.map.timestampcamera.activities.AddStampActivity;
import app.camera.work.SetFormatCoroutine;
import app.camera.work.StringRequestCoroutine;
import app.camera.work.TimeFormatCoroutine;
import app.settings.GalleryPermission;
import app.settings.LocaleSupplier;
import app.stamps.ImagePickCallback;
import app.stamps.StampsDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.map.timestampcamera.R;
import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.customview.StampLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class StampFunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    /**
     * Must match the receiver passed to the constructor: kinds 0 and 1 need the activities, kind 3
     * a StampsDialog and kind 4 onward a StampLayout, or the cast in invoke throws
     * ClassCastException.
     */
    public final int kind;

    public StampFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        // arity, receiver, owner, name, signature and flags go straight to FunctionReferenceImpl,
        // which keeps the receiver that getBoundReceiver later returns.
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object receiver = getBoundReceiver();
        boolean dragDisabled = false;
        Object unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Location location = (Location) obj;
                AddStampActivity addStampActivity = (AddStampActivity) receiver;
                // Set before the update launches; StampLoadTask's kind 0 reads this flag and skips
                // its whole location step once a fix has arrived.
                addStampActivity.locationReceived = true;
                StampViewModel stampViewModel = addStampActivity.getStampViewModel();
                // The update runs in the view model's scope, so it is cancelled when that view
                // model is cleared rather than being tied to this activity instance.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(stampViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocationStampUpdater(location, stampViewModel, null));
                return unit;
            case 1:
                Location location2 = (Location) obj;
                MainActivity mainActivity = (MainActivity) receiver;
                int marker1 = MainActivity.companionMarker;
                StampViewModel stampViewModel2 = mainActivity.getStampViewModel();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(stampViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocationStampUpdater(location2, stampViewModel2, null));
                return unit;
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MainActivity mainActivity2 = (MainActivity) receiver;
                int marker2 = MainActivity.companionMarker;
                // 0 is View.VISIBLE and 8 is View.GONE; onLoadingFinished is called only when
                // loading turns off.
                if (booleanValue) {
                    mainActivity2.getBinding().loadingView.setVisibility(0);
                } else {
                    mainActivity2.getBinding().loadingView.setVisibility(8);
                    mainActivity2.onLoadingFinished();
                }
                return unit;
            case 3:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "p0");
                StampsDialog stampsDialog = (StampsDialog) receiver;
                ItemTouchHelper itemTouchHelper = stampsDialog.itemTouchHelper;
                // With no ItemTouchHelper attached yet, the drag request is dropped without
                // effect.
                if (itemTouchHelper != null) {
                    // ItemTouchHelper's own startDrag (StampFunctionReferenceLibraryCases keeps
                    // its body written out inline).
                    itemTouchHelper.startDrag(viewHolder);
                }
                return unit;
            case 4:
                String fontFormat = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontFormat, "p0");
                StampLayout stampLayout = (StampLayout) receiver;
                int marker3 = StampLayout.companionMarker;
                stampLayout.getClass();
                Date date = GalleryPermission.firstLaunch;
                // Each format change counts as a launch in GalleryPermission before the new format
                // is saved.
                GalleryPermission.incrementLaunchTimes(stampLayout.getContext());
                LocationTextViewModel locationTextViewModel = stampLayout.stampSettingVM;
                if (locationTextViewModel == null) {
                    app.util.collections.i_2.h("stampSettingVM");
                    throw null;
                }
                // The format is stored for this layout's stampIndex, and the on-screen text is
                // then redrawn from the format text box's current contents.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(locationTextViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetFormatCoroutine(locationTextViewModel, stampLayout.stampIndex, fontFormat, null));
                stampLayout.updateFormat(fontFormat, stampLayout.binding.formatText.getText().toString());
                return unit;
            case 5:
                String entry = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "p0");
                StampLayout stampLayout2 = (StampLayout) receiver;
                int marker4 = StampLayout.companionMarker;
                // The dim_size entry is not a date pattern: choosing it shows a FEATURE ad with
                // the argument 10 and ImagePickCallback kind 0, and does nothing when adManager is
                // null.
                if (kotlin.jvm.internal.Intrinsics.areEqual(stampLayout2.getContext().getString(R.string.dim_size), entry)) {
                    AdManager adManager = stampLayout2.adManager;
                    if (adManager != null) {
                        adManager.show(ConsentFlag.FEATURE, 10, new ImagePickCallback(stampLayout2, 0));
                    }
                } else {
                    // Other entries hold a first line and a date pattern separated by a newline,
                    // and only a split giving exactly two parts is applied. For Time\nHH:mm at
                    // 14:05, the stamp shows 14:05 and HH:mm is saved as the time format. An entry
                    // with no newline or with three lines is ignored.
                    String[] strArr = (String[]) kotlin.text.StringsKt.split(entry, new String[]{"\n"}, false, 0).toArray(new String[0]);
                    if (strArr.length == 2) {
                        String datePattern = strArr[1];
                        LocaleSupplier localeBlock = new LocaleSupplier(2, null);
                        // SimpleDateFormat throws IllegalArgumentException for a malformed
                        // pattern, which happens before the stamp text or saved format is touched.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern, (Locale) x6.w_2.r(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, localeBlock));
                        long currentTimeMillis = System.currentTimeMillis();
                        String format = simpleDateFormat.format(new Date(currentTimeMillis));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        stampLayout2.setStampText(format);
                        LocationTextViewModel locationTextViewModel2 = stampLayout2.stampSettingVM;
                        if (locationTextViewModel2 == null) {
                            app.util.collections.i_2.h("stampSettingVM");
                            throw null;
                        }
                        String timeFormat = strArr[1];
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(locationTextViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TimeFormatCoroutine(locationTextViewModel2, timeFormat, null));
                    }
                }
                return unit;
            case 6:
                String signatureText = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signatureText, "p0");
                StampLayout stampLayout3 = (StampLayout) receiver;
                LocationTextViewModel locationTextViewModel3 = stampLayout3.stampSettingVM;
                if (locationTextViewModel3 == null) {
                    app.util.collections.i_2.h("stampSettingVM");
                    throw null;
                }
                // The signature is saved through StringRequestCoroutine and then shown, whereas
                // the default branch only sets the text.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(locationTextViewModel3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StringRequestCoroutine(locationTextViewModel3, signatureText, null));
                stampLayout3.setStampText(signatureText);
                return unit;
            default:
                String stampText = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampText, "p0");
                StampLayout stampLayout4 = (StampLayout) receiver;
                int marker5 = StampLayout.companionMarker;
                // Only updates what is shown; nothing is persisted for this kind.
                stampLayout4.setStampText(stampText);
                return unit;
        }
    }
}

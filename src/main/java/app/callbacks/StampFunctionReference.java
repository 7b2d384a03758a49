package app.callbacks;

import H0.o0_2;
import H0.w_2;
import H0.y_2;

import android.location.Location;
import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;

import app.ads.AdManager;
import app.ads.ConsentFlag;
import app.camera.work.LocationStampUpdater;
import app.camera.work.LocationTextViewModel;
import app.camera.work.SetFormatCoroutine;
import app.camera.work.StampViewModel;
import app.camera.work.StringRequestCoroutine;
import app.camera.work.TimeFormatCoroutine;
import app.settings2.GalleryPermission;
import app.settings2.LocaleBlock;
import app.settings2.StampDragCallback;
import app.stamps.StampLayoutCallback;
import app.stamps.StampsDialog;
import com.map.timestampcamera.R;
import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.customview.StampLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Function reference whose kind picks the receiver type and what is done with the argument.
 */
public final class StampFunctionReference extends o6.g_2 implements n6.l_2 {
    public final int kind;

    public StampFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override // n6.l_2
    public final Object h(Object obj) {
        Object receiver = y;
        boolean dragDisabled = false;
        a6.j unit = a6.j.a;
        switch (this.kind) {
            case 0:
                Location location = (Location) obj;
                AddStampActivity addStampActivity = (AddStampActivity) receiver;
                // The flag is set before the update starts, so a later StampLoadTask does not ask
                // for location again.
                addStampActivity.locationReceived = true;
                StampViewModel stampViewModel = addStampActivity.getStampViewModel();
                x6.w_2.n(androidx.lifecycle.U_2.g(stampViewModel), null, 0, new LocationStampUpdater(location, stampViewModel, null), 3);
                return unit;
            case 1:
                Location location2 = (Location) obj;
                MainActivity mainActivity = (MainActivity) receiver;
                int marker1 = MainActivity.companionMarker;
                StampViewModel stampViewModel2 = mainActivity.getStampViewModel();
                x6.w_2.n(androidx.lifecycle.U_2.g(stampViewModel2), null, 0, new LocationStampUpdater(location2, stampViewModel2, null), 3);
                return unit;
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MainActivity mainActivity2 = (MainActivity) receiver;
                int marker2 = MainActivity.companionMarker;
                if (booleanValue) {
                    mainActivity2.getBinding().loadingView.setVisibility(0);
                } else {
                    mainActivity2.getBinding().loadingView.setVisibility(8);
                    // onLoadingFinished runs only when loading turns off.
                    mainActivity2.onLoadingFinished();
                }
                return unit;
            case 3:
                o0_2 viewHolder = (o0_2) obj;
                o6.i_2.e(viewHolder, "p0");
                StampsDialog stampsDialog = (StampsDialog) receiver;
                y_2 itemTouchHelper = stampsDialog.itemTouchHelper;
                if (itemTouchHelper != null) {
                    StampDragCallback callback = itemTouchHelper.m;
                    View view = itemTouchHelper.r;
                    callback.getClass();
                    // The mask 16711680 tests the drag bits of the movement flags; zero means the
                    // callback allows no drag.
                    if ((w_2.a(3342387, view.getLayoutDirection()) & 16711680) == 0) {
                        dragDisabled = true;
                    }
                    if (dragDisabled) {
                        Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                    } else if (viewHolder.a.getParent() != itemTouchHelper.r) {
                        Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                    } else {
                        VelocityTracker velocityTracker = itemTouchHelper.t;
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                        }
                        // A new velocity tracker and zeroed offsets start each drag from rest; any
                        // old tracker is recycled first.
                        itemTouchHelper.t = VelocityTracker.obtain();
                        itemTouchHelper.i = 0.0f;
                        itemTouchHelper.h = 0.0f;
                        itemTouchHelper.r(viewHolder, 2);
                    }
                }
                return unit;
            case 4:
                String str = (String) obj;
                o6.i_2.e(str, "p0");
                StampLayout stampLayout = (StampLayout) receiver;
                int marker3 = StampLayout.companionMarker;
                stampLayout.getClass();
                Date date = GalleryPermission.date;
                GalleryPermission.update(stampLayout.getContext());
                LocationTextViewModel locationTextViewModel = stampLayout.stampSettingVM;
                if (locationTextViewModel == null) {
                    o6.i_2.h("stampSettingVM");
                    throw null;
                }
                x6.w_2.n(androidx.lifecycle.U_2.g(locationTextViewModel), null, 0, new SetFormatCoroutine(locationTextViewModel, stampLayout.stampIndex, str, null), 3);
                // The format is saved through the view model and also shown right away, without
                // waiting for the save.
                stampLayout.updateFormat(str, stampLayout.binding.formatText.getText().toString());
                return unit;
            case 5:
                String str2 = (String) obj;
                o6.i_2.e(str2, "p0");
                StampLayout stampLayout2 = (StampLayout) receiver;
                int marker4 = StampLayout.companionMarker;
                // Choosing the dim_size option shows a feature ad rather than changing the text.
                if (o6.i_2.a(stampLayout2.getContext().getString(R.string.dim_size), str2)) {
                    AdManager adManager = stampLayout2.adManager;
                    if (adManager != null) {
                        adManager.show(ConsentFlag.FEATURE, 10, new StampLayoutCallback(stampLayout2, 0));
                    }
                } else {
                    String[] strArr = (String[]) v6.k_2.m(str2, new String[]{"\n"}).toArray(new String[0]);
                    // Only input of exactly two lines is used; the second line is the date
                    // pattern, and anything else is ignored.
                    if (strArr.length == 2) {
                        String str3 = strArr[1];
                        LocaleBlock localeBlock = new LocaleBlock(2, null);
                        // The pattern is formatted now in the locale from LocaleBlock, so the
                        // preview shows the current time.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str3, (Locale) x6.w_2.r(e6.j.x, localeBlock));
                        long currentTimeMillis = System.currentTimeMillis();
                        String format = simpleDateFormat.format(new Date(currentTimeMillis));
                        o6.i_2.d(format, "format(...)");
                        stampLayout2.setStampText(format);
                        LocationTextViewModel locationTextViewModel2 = stampLayout2.stampSettingVM;
                        if (locationTextViewModel2 == null) {
                            o6.i_2.h("stampSettingVM");
                            throw null;
                        }
                        String str4 = strArr[1];
                        o6.i_2.e(str4, "timeFormat");
                        x6.w_2.n(androidx.lifecycle.U_2.g(locationTextViewModel2), null, 0, new TimeFormatCoroutine(locationTextViewModel2, str4, null), 3);
                    }
                }
                return unit;
            case 6:
                String str5 = (String) obj;
                o6.i_2.e(str5, "p0");
                StampLayout stampLayout3 = (StampLayout) receiver;
                LocationTextViewModel locationTextViewModel3 = stampLayout3.stampSettingVM;
                if (locationTextViewModel3 == null) {
                    o6.i_2.h("stampSettingVM");
                    throw null;
                }
                x6.w_2.n(androidx.lifecycle.U_2.g(locationTextViewModel3), null, 0, new StringRequestCoroutine(locationTextViewModel3, str5, null), 3);
                stampLayout3.setStampText(str5);
                return unit;
            default:
                String str6 = (String) obj;
                o6.i_2.e(str6, "p0");
                StampLayout stampLayout4 = (StampLayout) receiver;
                int marker5 = StampLayout.companionMarker;
                stampLayout4.setStampText(str6);
                return unit;
        }
    }
}

package app.callbacks;

import H0.o0_2;
import H0.w_2;
import H0.y_2;
import app.camera.work.LocationStampUpdater;
import app.camera.work.StampViewModel;
import app.settings2.StampDragCallback;
import app.stamps.StampsDialog;
import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.activities.MainActivity;
import android.location.Location;
import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;
import app.camera.work.LocationTextViewModel;
import com.map.timestampcamera.customview.StampLayout;

/**
 * StampFunctionReference's cases for other screens and dialogs, moved here unchanged while they do
 * not build: 0 (AddStampActivity's location, issue 9), 1 and 2 (MainActivity's location and
 * loading, the camera screen), 3 (StampsDialog's startReOrdering, with ItemTouchHelper.startDrag
 * inlined). Each goes back into StampFunctionReference.invoke when its screen or dialog
 * builds. Out of the build.
 */
abstract class StampFunctionReferencePendingCases {
    static Object invoke(int kind, Object receiver, Object obj, Object unit, StampLayout stampLayout2) {
        boolean dragDisabled = false;
        switch (kind) {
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
        }
        return unit;
    }
}

package app.callbacks;

import app.camera.work.LocationStampUpdater;
import app.camera.work.StampViewModel;
import com.map.timestampcamera.activities.MainActivity;
import android.location.Location;
import app.camera.work.LocationTextViewModel;
import com.map.timestampcamera.customview.StampLayout;

/**
 * StampFunctionReference's cases for other screens and dialogs, moved here unchanged while they do
 * not build: 1 and 2 (MainActivity's location and loading, the camera screen; 0, AddStampActivity's
 * location, is back). Each goes back into StampFunctionReference.invoke when its screen or
 * dialog builds (3, StampsDialog's startReOrdering, is back; its inlined ItemTouchHelper.startDrag
 * is in StampFunctionReferenceLibraryCases). Out of the build.
 */
abstract class StampFunctionReferencePendingCases {
    static Object invoke(int kind, Object receiver, Object obj, Object unit, StampLayout stampLayout2) {
        switch (kind) {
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
        }
        return unit;
    }
}

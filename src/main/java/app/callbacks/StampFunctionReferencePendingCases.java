package app.callbacks;

import app.camera.work.LocationStampUpdater;
import app.camera.work.StampViewModel;
import com.map.timestampcamera.activities.MainActivity;
import android.location.Location;
import app.camera.work.LocationTextViewModel;
import com.map.timestampcamera.customview.StampLayout;

/**
 * StampFunctionReference's cases for other screens and dialogs, moved here unchanged while they do
 * not build: 1 (MainActivity's location, the camera screen). Each goes back into
 * StampFunctionReference.invoke when its screen builds (0, AddStampActivity's location, 2, the camera
 * screen's loading view, and 3, StampsDialog's startReOrdering, are back; 3's inlined
 * ItemTouchHelper.startDrag is in StampFunctionReferenceLibraryCases). Out of the build.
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
        }
        return unit;
    }
}

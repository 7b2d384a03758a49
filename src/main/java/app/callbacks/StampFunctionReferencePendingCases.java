package app.callbacks;

import app.camera.work.LocationStampUpdater;
import app.camera.work.StampViewModel;
import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.activities.MainActivity;
import android.location.Location;
import app.camera.work.LocationTextViewModel;
import com.map.timestampcamera.customview.StampLayout;

/**
 * StampFunctionReference's cases for other screens and dialogs, moved here unchanged while they do
 * not build: 0 (AddStampActivity's location, issue 9), 1 (MainActivity's location, the camera
 * screen). Each goes back into StampFunctionReference.invoke when its screen or dialog builds (2,
 * the camera screen's loading view, is back; 3, StampsDialog's startReOrdering, is back; its
 * inlined ItemTouchHelper.startDrag is in StampFunctionReferenceLibraryCases). Out of the build.
 */
abstract class StampFunctionReferencePendingCases {
    static Object invoke(int kind, Object receiver, Object obj, Object unit, StampLayout stampLayout2) {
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
        }
        return unit;
    }
}

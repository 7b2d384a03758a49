package app.stamps;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.pojo.ImageStamp;
import com.map.timestampcamera.pojo.StampBase;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.C_2;
import app.camera.work.StampViewModel;

/**
 * The AddStampActivity case of StampBitmapCallback (its default kind: a loaded image given to the
 * photo's image stamps), moved here unchanged while AddStampActivity is missing (issue 9); it goes
 * back into StampBitmapCallback.onResourceReady's switch when that screen comes in. Out of the build.
 */
final class StampBitmapCallbackAddStampCases {
    /**
     * requestManager carries the loaded Bitmap and callback the AddStampActivity. Every kind
     * reaches this case, and other types throw ClassCastException.
     */
    static void onResourceReady(Object requestManager, KeyEvent.Callback callback, int kind) {
        switch (kind) {
            default: {
                Bitmap resource = (Bitmap) requestManager;
                int RC_NOTIFY_VERSION_UPDATE = AddStampActivity.RC_NOTIFY_VERSION_UPDATE;
                StampViewModel stampViewModel = ((AddStampActivity) callback).getStampViewModel();
                // A new list is built and published instead of changing the current one in place.
                ArrayList list = new ArrayList<>();
                C_2 stamps = stampViewModel.stamps;
                List currentStamps = (List) stamps.d();
                if (currentStamps != null) {
                    // Image stamps (type 4) get the loaded bitmap, the rest are kept as they are.
                    for (StampBase stamp : (List<StampBase>) currentStamps) {
                        if (stamp.getType() == 4) {
                            list.add(ImageStamp.copyWith((ImageStamp) stamp, resource, 0, 0, 2045));
                            continue;
                        }
                        // Stamps keep their positions, so the new list has the same order as the
                        // old one.
                        list.add(stamp);
                    }
                }
                // When no stamp list exists yet, an empty list is published.
                stamps.h(list);
                return;
            }
        }
    }
}

/*
 * Deferred actions run when invoke is called, with kind choosing the work and payload and input
 * holding its arguments. Kind 0, given an AddStampActivity and its stamp list, either fills the
 * location stamp from the image's own coordinates or asks for a device location. Kind 1, given a
 * stamp list and MainActivity, restarts or stops the clock Timer that drives ClockUpdateTask. Kind
 * 3 requests the permissions in input with request code 1001, and other kinds do nothing.
 */
package app.callbacks;

import androidx.core.app.ActivityCompat;
import kotlin.text.StringsKt;
import android.app.Activity;

import com.map.timestampcamera.pojo.StampBase;
import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.pojo.Image;
import com.map.timestampcamera.pojo.LocationText;
import com.map.timestampcamera.pojo.Stamp;
import app.settings.StampPreferences;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public final class StampLoadTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object payload;
    public final Object input;

    public StampLoadTask(int kind, Object payload, Object input) {
        this.kind = kind;
        this.payload = payload;
        this.input = input;
    }

    /**
     * Shortcut for kind 1: input takes the stamp list and payload takes the MainActivity.
     */
    public StampLoadTask(List<? extends StampBase> list, MainActivity mainActivity) {
        this.kind = 1;
        this.input = list;
        this.payload = mainActivity;
    }

    @Override // n6.a_2
    public final Object invoke() {
        Object unit = kotlin.Unit.INSTANCE;
        Object input = this.input;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                AddStampActivity addStampActivity = (AddStampActivity) payload;
                // Once a location has arrived (flag set by StampFunctionReference kind 0), nothing
                // in this branch runs again.
                if (!addStampActivity.locationReceived) {
                    List list = (List) input;
                    Iterator it = list.iterator();
                    Object found;
                    // Finds the first stamp of type 3, or null when none exists; an element that
                    // is not a Stamp also yields null after the instanceof check.
                    do {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                    } while (((StampBase) found).getType() != 3);
                    Stamp stamp = found instanceof Stamp ? (Stamp) found : null;
                    Iterator it2 = list.iterator();
                    Object found2;
                    do {
                        if (!it2.hasNext()) {
                            found2 = null;
                            break;
                        }
                        found2 = it2.next();
                    } while (((StampBase) found2).getType() != 5);
                    Stamp stamp2 = found2 instanceof Stamp ? (Stamp) found2 : null;
                    LocationText locationText = stamp != null ? stamp.getLocationText() : null;
                    Image image = addStampActivity.image;
                    Double latitude = image != null ? image.getLatitude() : null;
                    // The image's coordinates are used unless either is exactly 0.0; a missing
                    // image or missing value counts as usable. For latitude 48.1 and longitude
                    // 11.6, a StampLocationJob is launched and the method returns; for latitude
                    // 0.0 it falls through to the device-location check.
                    if (latitude == null || latitude.doubleValue() != 0.0d) {
                        Image image2 = addStampActivity.image;
                        Double longitude = image2 != null ? image2.getLongitude() : null;
                        if (longitude == null || longitude.doubleValue() != 0.0d) {
                            kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(addStampActivity);
                            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                            kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StampLocationJob(locationText, addStampActivity, null));
                            return unit;
                        }
                    }
                    LocationText locationText2;
                    // A device location is wanted only when the type 3 stamp is enabled with
                    // isUseCurrentLocation set, or the type 5 stamp is enabled; otherwise nothing
                    // is done.
                    if ((stamp == null || !stamp.isEnabled() || (locationText2 = stamp.getLocationText()) == null || !locationText2.isUseCurrentLocation())
                            && (stamp2 == null || !stamp2.isEnabled())) {
                        return unit;
                    }
                    // locationRequested limits requestLocation to one call for as long as the flag
                    // stays set.
                    if (!addStampActivity.locationRequested) {
                        addStampActivity.requestLocation();
                    }
                    return unit;
                }
                return unit;
            case 1:
                int marker = MainActivity.companionMarker;
                Iterator it3 = ((List) input).iterator();
                Object found3;
                do {
                    if (!it3.hasNext()) {
                        found3 = null;
                        break;
                    }
                    found3 = it3.next();
                } while (((StampBase) found3).getType() != 1);
                StampBase stampBase = (StampBase) found3;
                MainActivity mainActivity = (MainActivity) payload;
                // With no enabled type 1 stamp, the timer is only cancelled and left in the field;
                // Timer.cancel may be repeated without effect, so a later enable can cancel it
                // again and replace it.
                if (stampBase == null || !stampBase.isEnabled()) {
                    Timer timer = mainActivity.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                } else {
                    Timer timer2 = mainActivity.timer;
                    if (timer2 != null) {
                        timer2.cancel();
                    }
                    mainActivity.timer = null;
                    // A cancelled Timer cannot take new tasks, so a fresh one is made on every
                    // restart.
                    Timer timer3 = new Timer();
                    mainActivity.timer = timer3;
                    ClockUpdateTask clockUpdateTask = new ClockUpdateTask(mainActivity, 0);
                    if (mainActivity.dateFormat == null) {
                        // When dateFormat is not yet loaded, DateFormatLoader runs through
                        // runBlocking, blocking this thread until it finishes.
                        x6.w_2.s(new DateFormatLoader(mainActivity, null));
                    }
                    String str = mainActivity.dateFormat;
                    if (str == null) {
                        str = StampPreferences.DEFAULT_TIME_FORMAT;
                    }
                    // The period follows the finest unit the format shows, matched ignoring case.
                    // HH:mm:ss contains ss and ticks every 1000 ms, HH:mm matches hh:mm and ticks
                    // every 10000 ms, and dd/MM/yyyy ticks every 60000 ms. The delay of 0 fires
                    // the first tick at once.
                    timer3.schedule(clockUpdateTask, 0L, StringsKt.contains(str, "ss", true) ? 1000 : StringsKt.contains(str, "hh:mm", true) ? 10000 : 60000);
                }
                return unit;
            case 3:
                ActivityCompat.requestPermissions((Activity) payload, (String[]) input, 1001);
                return unit;
        }
        return unit;
    }

    /** Kotlin's runBlocking with no context, as the code above calls it. */
    private static final class x6 {
        static final class w_2 {
            /**
             * Blocks the calling thread until block completes, using an empty coroutine context;
             * an InterruptedException is rethrown wrapped in IllegalStateException.
             */
            static Object s(Object block) {
                try {
                    return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) block);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}

/*
 * Callback that receives a Location for a stamp's LocationText; which constructor built it decides
 * the work. Kind 0, from the (LocationText, StampLayout) constructor, copies the latitude and
 * longitude into the text, saves it through the layout's view model and redraws locationInfoText.
 * Kind 1, from the (StampLayout, LocationText) constructor, passes the location, text and layout
 * to an UpdateLocationAddress coroutine. That coroutine is launched in the view model's scope on
 * the main dispatcher.
 */
package app.stamps;

import app.util.collections.i_2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.location.Location;

import com.map.timestampcamera.customview.StampLayout;
import com.map.timestampcamera.pojo.LocationText;

import app.binding.StampBinding;
import app.camera.work.LocationTextViewModel;

public final class LocationUpdateHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final StampLayout layout;
    public final LocationText locationText;

    /**
     * Only the argument order selects the kind, so swapping the two arguments at a call site
     * switches the behaviour.
     */
    public LocationUpdateHandler(StampLayout layout, LocationText locationText) {
        kind = 1;
        this.layout = layout;
        this.locationText = locationText;
    }

    public LocationUpdateHandler(LocationText locationText, StampLayout layout) {
        kind = 0;
        this.locationText = locationText;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object e) {
        Object unit = kotlin.Unit.INSTANCE;
        LocationText locationText = this.locationText;
        StampLayout layout = this.layout;
        int kind = this.kind;
        Location location = (Location) e;
        switch (kind) {
            case 0: {
                int RC_BACKGROUND_LOCATION_PERMISSION = StampLayout.RC_BACKGROUND_LOCATION_PERMISSION;
                // A null location leaves the text and the display untouched, and Unit is still
                // returned.
                if (location != null) {
                    Intrinsics.checkNotNull(locationText);
                    locationText.setLatitude(location.getLatitude());
                    locationText.setLongitude(location.getLongitude());
                    LocationTextViewModel stampSettingVM = layout.stampSettingVM;
                    if (stampSettingVM == null) {
                        i_2.h("stampSettingVM");
                        throw null;
                    }
                    stampSettingVM.saveLocationText(locationText);
                    StampBinding stampBinding = layout.binding;
                    stampBinding.locationInfoText.setText(locationText.formatText(layout.getContext()));
                }
                return unit;
            }
            default: {
                LocationTextViewModel stampSettingVM = layout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }

                // Launching in the view model's scope ties the job to that view model, so the job
                // is cancelled when the view model is cleared.
                kotlinx.coroutines.CoroutineScope r0 = ViewModelKt.getViewModelScope(stampSettingVM);
                kotlin.coroutines.CoroutineContext r1 = kotlinx.coroutines.Dispatchers.getDefault();

                // Unlike kind 0, this path does not check location for null before passing it on.
                BuildersKt.launch(r0, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdateLocationAddress(location, locationText, layout, null));
                return unit;
            }

        }
    }
}

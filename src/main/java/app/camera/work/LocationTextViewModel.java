/*
 * Keeps location-text state for the stamp screens: a StampPreferences store, five LiveData holders
 * for observers, and two entry points that hand their work to coroutines in the ViewModel's scope,
 * so that work is cancelled when the ViewModel is cleared.
 */
package app.camera.work;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.map.timestampcamera.pojo.LocationText;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.settings.StampPreferences;

public final class LocationTextViewModel extends ViewModel {
    public final StampPreferences locationRepository;
    public final MutableLiveData savedState;
    public final MutableLiveData statusState;
    public final MutableLiveData locationState;
    public final MutableLiveData optionState;
    public final MutableLiveData textState;

    public LocationTextViewModel() {
        locationRepository = new StampPreferences();
        locationState = new MutableLiveData();
        textState = new MutableLiveData();
        savedState = new MutableLiveData();
        optionState = new MutableLiveData();
        statusState = new MutableLiveData();
    }

    public final void saveLocationText(LocationText locationText) {
        // Returns at once, and SaveLocationCoroutine runs later on the scope with the default
        // context, so callers must not expect the save to be finished when this method returns.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SaveLocationCoroutine(this, locationText).run(continuation));
    }

    public final void setStampOption(int option, boolean enabled) {
        // Uses the same launch pattern as saveLocationText; the lambda captures option and enabled
        // and passes them unchanged to SwitchRequestCoroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SwitchRequestCoroutine(this, option, enabled).run(continuation));
    }

    /** The stamp panels' name for setStampOption: a stamp (by type; 5 the coordinates) turned on or off. */
    public final void setStampEnabled(int option, boolean enabled) {
        setStampOption(option, enabled);
    }
}

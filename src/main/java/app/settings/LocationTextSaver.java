package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.map.timestampcamera.pojo.LocationText;

/**
 * Saves a LocationText as a Gson JSON string under ExtraPrefKeys.LOCATION_STAMP. Whatever reads it
 * back must parse that same JSON shape.
 */
public final class LocationTextSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final LocationText location;

    public LocationTextSaver(
            LocationText locationText,
            Continuation completion) {
        super(2, completion);
        this.location = locationText;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The copy shares the same LocationText object and takes a new editor.
        final LocationTextSaver copy = new LocationTextSaver(
                this.location, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2) {
        return ((LocationTextSaver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object $result) {
        // A failed earlier result is raised before the object is serialized.
        ResultKt.throwOnFailure($result);
        MutablePreferences $this$edit = (MutablePreferences) this.editor;
        $this$edit.set(ExtraPrefKeys.LOCATION_STAMP,
                new com.google.gson.Gson()
                        .toJson(this.location));
        return Unit.INSTANCE;
    }
}

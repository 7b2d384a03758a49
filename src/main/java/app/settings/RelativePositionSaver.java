package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.map.timestampcamera.pojo.RelativePositionAndSpacing;

/**
 * Saves three ints for one named item: its position and its x and y spacing. Each key is built
 * from the item's name, for example pref_relative_position_ followed by that name.
 */
public final class RelativePositionSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final int $position;
    public final RelativePositionAndSpacing spacing;

    public RelativePositionSaver(
            RelativePositionAndSpacing relativePositionAndSpacing,
            int i,
            Continuation completion) {
        super(2, completion);
        this.spacing = relativePositionAndSpacing;
        this.$position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The copy keeps the spacing object and the position; only the editor is new.
        final RelativePositionSaver copy = new RelativePositionSaver(
                this.spacing, this.$position,
                completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2) {
        return ((RelativePositionSaver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object $result) {
        // A failed earlier result is raised before any of the three writes.
        ResultKt.throwOnFailure($result);
        MutablePreferences $this$edit = (MutablePreferences) this.editor;
        // This uses f rather than e; because all three keys share the item's name, renaming the
        // item leaves the old values behind under the old keys.
        $this$edit.set(PreferencesKeys.intKey(
                "pref_relative_position_" + this.spacing
                        .getName()),
                new Integer(this.$position));
        $this$edit.set(PreferencesKeys.intKey(
                "pref_relative_spacing_x_" + this.spacing
                        .getName()),
                new Integer(this.spacing.getSpacingX()));
        $this$edit.set(PreferencesKeys.intKey(
                "pref_relative_spacing_y_" + this.spacing
                        .getName()),
                new Integer(this.spacing.getSpacingY()));
        return Unit.INSTANCE;
    }
}

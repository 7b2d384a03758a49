/*
 * Saves a PictureSize as a JSON string under PrefKeys.videoBackCameraResolutions in the
 * MutablePreferences given as the first argument. invoke makes a copy through create, which keeps
 * the same size, takes the new continuation and puts the first argument into editor. It then runs
 * invokeSuspend on that copy with Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.map.timestampcamera.pojo.PictureSize;

public final class PictureSizeSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final PictureSize $size;

    public PictureSizeSaver(
            PictureSize pictureSize,
            Continuation completion) {
        super(2, completion);
        this.$size = pictureSize;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        final PictureSizeSaver copy = new PictureSizeSaver(
                this.$size, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2) {
        return ((PictureSizeSaver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object $result) {
        ResultKt.throwOnFailure($result);
        MutablePreferences $this$edit = (MutablePreferences) this.editor;
        // Gson turns $size into text on every run, so readers of this key get a JSON string; a
        // null $size becomes the string "null".
        $this$edit.set(PrefKeys.videoBackCameraResolutions,
                new com.google.gson.Gson()
                        .toJson(this.$size));
        return Unit.INSTANCE;
    }
}

/*
 * Saves a PictureSize as a JSON string under PrefKeys.videoFrontCameraResolutions in the
 * MutablePreferences passed as the first argument. invoke copies the instance through create,
 * which binds the new continuation and stores that argument in editor, and then runs invokeSuspend
 * on the copy with Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.map.timestampcamera.pojo.PictureSize;

public final class FrontPictureSizeSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final PictureSize $size;

    public FrontPictureSizeSaver(
            PictureSize pictureSize,
            Continuation completion) {
        super(2, completion);
        this.$size = pictureSize;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        final FrontPictureSizeSaver copy = new FrontPictureSizeSaver(
                this.$size, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2) {
        return ((FrontPictureSizeSaver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object $result) {
        ResultKt.throwOnFailure($result);
        MutablePreferences $this$edit = (MutablePreferences) this.editor;
        // A new Gson serializes $size on each run, so the stored value is text, not a PictureSize;
        // a null $size is written as the string "null".
        $this$edit.set(PrefKeys.videoFrontCameraResolutions,
                new com.google.gson.Gson()
                        .toJson(this.$size));
        return Unit.INSTANCE;
    }
}

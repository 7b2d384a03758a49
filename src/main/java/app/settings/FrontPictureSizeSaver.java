package app.settings;

import a3.U4_2;

import com.map.timestampcamera.pojo.PictureSize;

/**
 * Saves a PictureSize as Gson JSON under PrefKeys.videoFrontCameraResolutions, the front camera's
 * counterpart of the back camera key. Readers must parse the same shape.
 */
public final class FrontPictureSizeSaver extends g6.i_2 implements n6.p_2 {
    public Object editor;
    public final PictureSize $size;

    public FrontPictureSizeSaver(
            PictureSize pictureSize,
            e6.d_2 completion) {
        super(2, completion);
        this.$size = pictureSize;
    }

    @Override
    public final e6.d_2 a(
            e6.d_2 completion,
            Object obj) {
        // The copy shares the same PictureSize object and takes a new editor.
        final FrontPictureSizeSaver copy = new FrontPictureSizeSaver(
                this.$size, completion);
        copy.editor = obj;
        return copy;
    }

    @Override
    public final Object f(
            Object obj, Object obj2) {
        return ((FrontPictureSizeSaver) a(
                (e6.d_2) obj2, obj)).k(a6.j.a);
    }

    @Override
    public final Object k(
            Object $result) {
        // A failed earlier result is raised before the size is serialized.
        U4_2.b($result);
        i0.b_2 $this$edit = (i0.b_2) this.editor;
        $this$edit.e(PrefKeys.videoFrontCameraResolutions,
                new com.google.gson.a_2()
                        .h(this.$size));
        return a6.j.a;
    }
}

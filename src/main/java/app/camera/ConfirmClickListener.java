package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Positive button of the confirmation dialog of SettingsClickListener 19 (kind 11). The dialog
 * closes itself; what the confirmation goes on to do is not visible in the code.
 */
public final class ConfirmClickListener implements Function1<Object, Unit> {
    public final CameraFragment fragment;
    public final int kind;

    public ConfirmClickListener(CameraFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * The dialog argument is never cast, so any object, null included, is accepted.
     */
    @Override
    public final Unit invoke(Object dialog) {
        return Unit.INSTANCE;
    }
}

package app.settings;

import g6.c_2;

/**
 * Resume object for StampPreferences.shouldShowEditStampSnackBar.
 */
public final class ProcessStepEContinuation extends c_2 {
    public int label;
    public Object result;
    public final StampPreferences owner;

    public ProcessStepEContinuation(StampPreferences stampPreferences, c_2 completion) {
        super(completion);
        this.owner = stampPreferences;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // mark the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-enters shouldShowEditStampSnackBar with this object so it can go on from the saved label.
        return this.owner.shouldShowEditStampSnackBar(this);
    }
}

package app.settings;

import g6.c_2;

/**
 * Resume object for StampPreferences.isCompassStampEnabled.
 */
public final class ProcessStepAContinuation extends c_2 {
    public int label;
    public Object result;
    public final StampPreferences owner;

    public ProcessStepAContinuation(StampPreferences stampPreferences, c_2 completion) {
        super(completion);
        this.owner = stampPreferences;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // mark the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-enters isCompassStampEnabled with this object so it can go on from the saved label.
        return this.owner.isCompassStampEnabled(this);
    }
}

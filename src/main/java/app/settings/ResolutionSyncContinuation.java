/*
 * Resume object for StampPreferences.buildTimestampStamp that also keeps that method's locals in
 * typed slots across suspension. k records the result, flags the sign bit of label and calls
 * buildTimestampStamp again with this object.
 */
package app.settings;

import g6.c_2;

public final class ResolutionSyncContinuation extends c_2 {
    // locals kept across suspension points of StampPreferences.buildTimestampStamp
    public int intSlot0;
    public int intSlot1;
    public int intSlot2;
    public int intSlot3;
    public int intSlot4;
    public int intSlot5;
    public int intSlot6;
    public int intSlot7;
    public int intSlot8;
    public long longSlot;
    public boolean booleanSlot;
    public float floatSlot;
    public String stringSlot;
    public Object result;
    public Object objectSlot0;
    public int label;
    public Object objectSlot1;
    public final StampPreferences owner;

    public ResolutionSyncContinuation(StampPreferences stampPreferences, c_2 completion) {
        super(completion);
        this.owner = stampPreferences;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // mark the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // A fixed 0L is passed as the long argument on every resume.
        return this.owner.buildTimestampStamp(0L, this);
    }
}

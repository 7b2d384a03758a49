/*
 * Records the resumed value, ORs the sign bit into label, and calls getIntPref again with 0 and
 * this object; this class never assigns key itself.
 */
package app.settings;

public final class IntPrefCall extends g6.c_2 {
    public i0.f_2 key;
    public Object result;
    public final StampPreferences store;
    public int label;

    public IntPrefCall(StampPreferences store, g6.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return store.getIntPref(0, this);
    }
}

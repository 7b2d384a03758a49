/*
 * Stores the value it is resumed with, sets the sign bit of label (so 2 becomes 0x80000002), and
 * re-enters appendJsonEntry on the same store, passing null and itself.
 */
package app.settings;

import java.util.LinkedHashSet;

public final class AppendJsonEntryCall extends g6.c_2 {
    public Object result;
    public LinkedHashSet names;
    public StampPreferences prefs;
    public final StampPreferences store;
    public int label;

    public AppendJsonEntryCall(StampPreferences store, g6.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return store.appendJsonEntry(null, this);
    }
}

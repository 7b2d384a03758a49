/*
 * Keeps the state of a suspended StampPreferences.saveRelativePositions call and, when resumed,
 * stores the result and calls back into it.
 */
package app.settings;

import java.util.Iterator;

public final class CollectionContinuation extends g6.c_2 {
    public int savedIndex;
    public Object result;
    public int resultState;
    public StampPreferences preferences;
    public Iterator iterator;
    public final StampPreferences repository;

    public CollectionContinuation(StampPreferences $receiver,
                                  g6.c_2 continuation) {
        super(continuation);
        this.repository = $receiver;
    }

    @Override
    public final Object k(
            Object $result) {
        this.result = $result;
        // flag the call as resumed
        this.resultState |= Integer.MIN_VALUE;
        // Null goes in as the first argument, and this object itself is the continuation.
        return this.repository.saveRelativePositions(null, this);
    }
}

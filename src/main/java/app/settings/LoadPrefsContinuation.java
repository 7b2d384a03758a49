/*
 * Resume state for a suspend call made through repository.c. k stores the delivered result, flags
 * the sign bit of label and calls c again with this same object as its continuation.
 */
package app.settings;

import f0.t_2;
import e6.d_2;
import g6.c_2;

public final class LoadPrefsContinuation extends c_2 {
    public int label;
    public Object result;
    public final t_2 repository;

    public LoadPrefsContinuation(t_2 repository, d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // mark the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.repository.c(null, this);
    }
}

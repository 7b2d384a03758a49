/*
 * Passes the first value it receives to the wrapped observer, then removes itself from the
 * LiveData, so later values are not delivered.
 */
package app.collect;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class SingleShotObserver implements Observer {
    public final Observer observer;
    public final LiveData liveData;

    public SingleShotObserver(LiveData liveData, Observer observer) {
        this.observer = observer;
        this.liveData = liveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.observer.onChanged(obj);
        this.liveData.removeObserver(this);
    }
}

package app.constraints;

import async.CoroutineJob;
import async.CoroutineLauncher;
import async.Dispatcher;

import shared.WorkSpec;

import tracker.ConstraintFlow;

import work.Logger;

public abstract class WorkConstraintsTracking {

    /**
     * NetworkCallbackUnregister logs under this same tag.
     */
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");


    /**
     * Launches a coroutine on the given dispatcher that checks the constraints of the work spec
     * and reports their changes to the listener.
     */
    public static CoroutineJob track(
            ConstraintFlow flow,
            WorkSpec workSpec,
            Dispatcher dispatcher,
            ConstraintListener listener
    ) {
        // The scope is created from the given dispatcher, so ConstraintCheckCoroutine runs there.
        // The returned job belongs to the caller.
        return CoroutineLauncher.launch(CoroutineLauncher.createScope(dispatcher), null, 0, new ConstraintCheckCoroutine(flow, workSpec, listener, null), 3);
    }
}

/*
 * Guards a state transition as a Callable that proceeds only if the orchestrator is still in the
 * expected starting state. Otherwise it logs the mismatch and returns an already-canceled
 * PendingTask. On a match it runs the action, which must return a PendingTask, and chains a
 * continuation on the worker's executor.
 */
package app.common;

import app.core.TaskExecutor;
import app.tasks.PendingTask;
import app.worker.WorkerHandler;

import java.util.concurrent.Callable;

public final class StateTransitionTask implements Callable {
    public final StateOrchestrator orchestrator;
    public final EngineState fromState;
    public final String toState;
    public final EngineState targetState;
    public final Callable action;
    public final boolean enabled;

    public StateTransitionTask(StateOrchestrator orchestrator, EngineState fromState, String toState, EngineState targetState, Callable action, boolean enabled) {
        this.orchestrator = orchestrator;
        this.fromState = fromState;
        this.toState = toState;
        this.targetState = targetState;
        this.action = action;
        this.enabled = enabled;
    }

    @Override
    public final Object call() throws Exception {
        StateOrchestrator orchestrator = this.orchestrator;
        EngineState currentState = orchestrator.currentState;
        EngineState fromState = this.fromState;
        // The states are compared by reference, so any transition since construction turns this
        // call into a logged no-op.
        if (currentState != fromState) {
            StateOrchestrator.LOG.log(2, this.toState.toUpperCase(), "- State mismatch, aborting. current:", orchestrator.currentState, "from:", fromState, "to:", this.targetState);
            PendingTask canceledTask = new PendingTask();
            canceledTask.markCanceled();
            return canceledTask;
        }
        // The cast requires the callback's worker to be a WorkerHandler, or a ClassCastException
        // is thrown.
        TaskExecutor executor = ((WorkerHandler) orchestrator.callback.worker).runner.executor;
        return ((PendingTask) this.action.call()).continueWithTask(executor, new DispatchWrapper(0, this));
    }
}

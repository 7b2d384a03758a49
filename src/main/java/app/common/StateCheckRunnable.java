/*
 * Wraps a Runnable so that it runs only when the orchestrator's current state has reached at least
 * a required level. That level is read when run() executes, not when the wrapper is built.
 */
package app.common;

public final class StateCheckRunnable implements Runnable {
    public final int kind;
    public final StateOrchestrator orchestrator;
    public final EngineState state;
    public final Runnable target;

    public StateCheckRunnable(StateOrchestrator orchestrator, EngineState state, Runnable runnable, int i) {
        this.kind = i;
        this.orchestrator = orchestrator;
        this.state = state;
        this.target = runnable;
    }

    @Override
    public final void run() {
        // Every kind value performs the same level check, so kind does not change behaviour here.
        switch (this.kind) {
            case 0: {
                EngineState currentState = this.orchestrator.currentState;
                EngineState state = this.state;
                // The comparison is inclusive. With a required level of 2, a current level of 2 or
                // 3 runs the target, and a current level of 1 skips it without notice.
                if (currentState.level >= state.level) {
                    this.target.run();
                }
                return;
            }
            default: {
                EngineState currentState = this.orchestrator.currentState;
                EngineState state = this.state;
                if (currentState.level >= state.level) {
                    this.target.run();
                }
                return;
            }
        }
    }
}

package app.settings;

/**
 * Resumes getTouchCameraFunction after a suspension, holding its result and state between calls.
 */
public final class CountdownContinuation extends g6.c_2 {
    public Object result;
    public int state;
    public final SettingsRepository this$0;

    public CountdownContinuation(
            SettingsRepository $receiver,
            g6.c_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object k(
            Object $result) {
        this.result = $result;
        // flag the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getTouchCameraFunction(this);
    }
}

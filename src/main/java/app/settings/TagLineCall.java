package app.settings;

public final class TagLineCall extends g6.c_2 {
    public Object result;
    public final SettingsRepository store;
    public int label;

    public TagLineCall(SettingsRepository store, g6.c_2 completion) {
        super(completion);
        this.store = store;
    }

    /**
     * Keeps the resumed value, sets label's sign bit (1 becomes 0x80000001), and re-enters
     * getSupportedVideoFrontCameraResolutions.
     */
    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return store.getSupportedVideoFrontCameraResolutions(this);
    }
}

package app.settings;

import g6.c_2;

/**
 * Resume object for SettingsRepository.getGridOption.
 */
public final class ProviderStepGContinuation extends c_2 {
    public int label;
    public Object result;
    public final SettingsRepository owner;

    public ProviderStepGContinuation(SettingsRepository settingsRepository, c_2 completion) {
        super(completion);
        this.owner = settingsRepository;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // mark the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-enters getGridOption with this object so it can go on from the saved label.
        return this.owner.getGridOption(this);
    }
}

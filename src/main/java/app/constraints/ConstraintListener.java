package app.constraints;

import shared.WorkSpec;

/**
 * The callback to listen to constraint state changes.
 */
public interface ConstraintListener {

    /**
     * Callback when constraints state changes.
     *
     * @param workSpec work spec pertaining to a work request.
     * @param state constraint state pertaining to the work request passed in via workSpec
     */
    void onConstraintChanged(WorkSpec workSpec, ConstraintsState state);
}

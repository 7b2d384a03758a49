/*
 * Constraint controller for work whose constraints carry a NetworkRequest. It reports which work
 * specs need it and exposes constraint changes as a flow driven by a coroutine that gets both the
 * constraints and this controller, which holds the connectivity manager.
 */
package app.constraints;

import android.net.ConnectivityManager;

import app.util.collections.Intrinsics;

import controllers.ConstraintController;

import coroutines.EmptyCoroutineContext;

import flow.ChannelFlow;

import shared.WorkSpec;

import work.Constraints;

/**
 * A {@link ConstraintController} that tracks the network request of the constraints.
 */
public final class NetworkRequestConstraintController
        implements ConstraintController {

    public final ConnectivityManager connectivityManager;

    public NetworkRequestConstraintController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final ChannelFlow track(Constraints constraints) {
        Intrinsics.checkNotNullParameter(constraints, "constraints");
        NetworkRequestTrackCoroutine block = new NetworkRequestTrackCoroutine(constraints, this, null);
        return new ChannelFlow(block, EmptyCoroutineContext.INSTANCE, -2, 1);
    }

    @Override
    public final boolean requiresNetwork(WorkSpec workSpec) {
        // A spec counts as needing the network here only when its required network holds a
        // non-null NetworkRequest; a null request gives false.
        return workSpec.constraints.requiredNetwork.networkRequest != null;
    }

    @Override
    public final boolean isCurrentlyConstrained(WorkSpec workSpec) {
        // Specs this controller handles must never reach this synchronous check, so it throws for
        // them; every other spec is reported as not constrained.
        if (requiresNetwork(workSpec)) {
            throw new IllegalStateException(
                    "isCurrentlyConstrained() must never be called on"
                            + "NetworkRequestConstraintController. isCurrentlyConstrained() is "
                            + "called only on older platforms where NetworkRequest isn't "
                            + "supported");
        }
        return false;
    }
}

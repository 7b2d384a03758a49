/*
 * Unregisters a connectivity network callback when run as a no-argument task, in one of two modes
 * chosen by kind. With kind 0 the target is a tracking target, and the callback is unregistered
 * only while that target reports it is still tracking. Any other kind treats the target as a
 * NetworkRequest served by the shared callback. That request is removed from the shared callbacks
 * map under the shared lock, and the shared callback is unregistered only once no requests remain
 * in the map. Both modes return Unit.
 */
package app.constraints;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import app.util.collections.LambdaBase;
import app.util.collections.TrackingTarget;

import com.google.android.gms.internal.ads.c5_2;

import core.Unit;

import functions.Task;

import java.util.Map;

import work.Logger;

public final class NetworkCallbackUnregister extends LambdaBase implements Task {
    public final int kind;
    public final Object target;
    public final ConnectivityManager connectivityManager;
    public final ConnectivityManager.NetworkCallback callback;

    public NetworkCallbackUnregister(Object target, ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback callback, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.connectivityManager = connectivityManager;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (((TrackingTarget) this.target).isTracking) {
                    Logger logger = Logger.get();
                    String str = WorkConstraintsTracking.TAG;
                    logger.debug(str, "NetworkRequestConstraintController unregister callback");
                    this.connectivityManager.unregisterNetworkCallback((c5_2) this.callback);
                }
                return Unit.INSTANCE;
            default:
                Object obj = SharedNetworkCallback.LOCK;
                NetworkRequest networkRequest = (NetworkRequest) this.target;
                ConnectivityManager manager = this.connectivityManager;
                SharedNetworkCallback sharedNetworkCallback = (SharedNetworkCallback) this.callback;
                // The removal and the emptiness check run under one lock, so no other thread
                // holding that lock can change the map between the two steps.
                synchronized (obj) {
                    Map map = SharedNetworkCallback.callbacks;
                    map.remove(networkRequest);
                    // While other requests remain in the map, the shared callback stays registered
                    // for them.
                    if (map.isEmpty()) {
                        Logger.get().debug(WorkConstraintsTracking.TAG, "NetworkRequestConstraintController unregister shared callback");
                        manager.unregisterNetworkCallback(sharedNetworkCallback);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

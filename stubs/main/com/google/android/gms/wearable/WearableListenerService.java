package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Play services' WearableListenerService (see Wearable): while it runs (from onCreate
 * to onDestroy) the messages the connected watches send are handed to onMessageReceived.
 */
public abstract class WearableListenerService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        Wearable.running.add(this);
    }

    @Override
    public void onDestroy() {
        Wearable.running.remove(this);
        super.onDestroy();
    }

    /**
     * Returns no binder, unlike Play services' class.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}

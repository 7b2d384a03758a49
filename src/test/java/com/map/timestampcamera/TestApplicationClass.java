package com.map.timestampcamera;

import java.lang.reflect.Field;

import app.collect.PermissionResultHandler;

/**
 * The app under test (robolectric.properties): Robolectric makes a new application for each test,
 * as a new process would be, but keeps the classes and so the settings store that
 * PermissionResultHandler holds in a static field. Each test starts with a store of its own, as
 * a new process finds it, so that no test sees what another left or waits on a write that another
 * test's screen started and never finished.
 */
public class TestApplicationClass extends ApplicationClass {
    @Override
    public void onCreate() {
        try {
            Field store = PermissionResultHandler.dataStoreHolder.getClass().getDeclaredField("INSTANCE");
            store.setAccessible(true);
            store.set(PermissionResultHandler.dataStoreHolder, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}

package com.google.android.gms.wearable;

/** Stand-in for Play services' Wearable MessageEvent (see Wearable): a message's bytes and path. */
public interface MessageEvent {
    byte[] getData();

    String getPath();
}

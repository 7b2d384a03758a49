package com.google.android.gms.wearable;

/** Stand-in for Play services' Wearable Node (see Wearable): a connected watch, its id and whether it is nearby. */
public interface Node {
    String getId();

    boolean isNearby();
}

package com.google.android.gms.wearable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Google Play services' Wearable API (the watch link that Play services hosts cannot
 * be had here), with only the members the app calls: the node client (connected watches), the
 * message client (a message to a watch) and the listener service's message delivery. It is an
 * in-process link: no watch is connected until a run connects one ({@link #connectNode}); a message
 * the app sends to a connected watch is kept in that watch's inbox ({@link #messagesTo}); a message
 * a watch sends ({@link #sendFromNode}) is delivered to the app's running listener services that the
 * manifest declares for MESSAGE_RECEIVED, on the caller's thread.
 */
public final class Wearable {
    /** The action a listener service declares in the manifest to get messages. */
    public static final String MESSAGE_RECEIVED = "com.google.android.gms.wearable.MESSAGE_RECEIVED";

    static final Map<String, WatchNode> nodes = new ConcurrentHashMap<>();
    static final List<WearableListenerService> running = new CopyOnWriteArrayList<>();

    private Wearable() {
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }

    /** The watch side: a watch with this id joins the link (nearby: directly connected to the phone). */
    public static Node connectNode(String id, boolean nearby) {
        WatchNode node = new WatchNode(id, nearby);
        nodes.put(id, node);
        return node;
    }

    /** The watch side: every watch leaves the link. */
    public static void disconnectAll() {
        nodes.clear();
    }

    /** The messages the phone sent to this watch, oldest first. */
    public static List<MessageEvent> messagesTo(String nodeId) {
        WatchNode node = nodes.get(nodeId);
        return node == null ? new ArrayList<>() : new ArrayList<>(node.inbox);
    }

    /**
     * The watch side: the connected watch sends a message to the phone. Each running listener
     * service of the app whose class the manifest declares for MESSAGE_RECEIVED gets it.
     */
    public static void sendFromNode(Context context, String sourceNodeId, String path, byte[] data) {
        if (!nodes.containsKey(sourceNodeId)) {
            throw new IllegalStateException("node not connected: " + sourceNodeId);
        }
        Intent intent = new Intent(MESSAGE_RECEIVED, Uri.parse("wear://" + sourceNodeId + path)).setPackage(context.getPackageName());
        List<String> declared = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            declared.add(info.serviceInfo.name);
        }
        MessageEvent event = new Message(path, data);
        // Only services already running get the message; Play services would start a declared
        // service that is not running.
        for (WearableListenerService service : running) {
            if (declared.contains(service.getClass().getName())) {
                service.onMessageReceived(event);
            }
        }
    }

    /** A watch on the link. */
    static final class WatchNode implements Node {
        final String id;
        final boolean nearby;
        final List<MessageEvent> inbox = new CopyOnWriteArrayList<>();

        WatchNode(String id, boolean nearby) {
            this.id = id;
            this.nearby = nearby;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public boolean isNearby() {
            return nearby;
        }
    }

    /** A message on the link. */
    static final class Message implements MessageEvent {
        final String path;
        final byte[] data;

        Message(String path, byte[] data) {
            this.path = path;
            this.data = data;
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public String getPath() {
            return path;
        }
    }
}

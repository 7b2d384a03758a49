package com.google.android.gms.wearable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Play services' Wearable MessageClient (see Wearable): a message to a connected watch
 * lands in its inbox and the task gives the request id; to a watch not connected the task fails
 * with TARGET_NODE_NOT_CONNECTED (4000).
 */
public class MessageClient {
    private static final AtomicInteger requestIds = new AtomicInteger();

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        Wearable.WatchNode node = Wearable.nodes.get(nodeId);
        if (node == null) {
            return Tasks.forException(new ApiException(new Status(4000, "TARGET_NODE_NOT_CONNECTED")));
        }
        // Keeps the caller's array uncopied, unlike a real send.
        node.inbox.add(new Wearable.Message(path, data));
        return Tasks.forResult(requestIds.incrementAndGet());
    }
}

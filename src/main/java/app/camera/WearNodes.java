package app.camera;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlinx.coroutines.Dispatchers;

public final class WearNodes {

    // Returns the id of a nearby connected node, else of any connected node.
    public static final String findNodeId(Application app) throws InterruptedException, ExecutionException {
        // The Wearable node client's connected nodes, awaited: this blocks, so it runs off the main thread.
        List nodes = Tasks.await(Wearable.getNodeClient(app).getConnectedNodes());
        Intrinsics.checkNotNullExpressionValue(nodes, "getNodes(...)");
        Node primaryNode = null;
        for (Object node : nodes) {
            // Stops at the first nearby node, in the list's order.
            if (((Node) node).isNearby()) {
                primaryNode = (Node) node;
                break;
            }
        }
        if (primaryNode != null) {
            String nodeId = primaryNode.getId();
            if (nodeId != null) {
                return nodeId;
            }
        }
        // Falls back to the first node in iteration order, which also covers a flagged node with a
        // null id.
        Node anyNode = (Node) kotlin.collections.CollectionsKt.firstOrNull(nodes);
        return anyNode != null ? anyNode.getId() : null;

    }

    public static Object sendCameraMessage$default(Application application, String deviceId, String deviceName, kotlin.coroutines.Continuation continuation, int mask) {

        // Bit 4 of the mask means no deviceName was passed, so an empty name is sent.
        if ((mask & 4) != 0) {
            deviceName = "";
        }
        CameraMessageSender cameraMessageSender = new CameraMessageSender(application, deviceId, deviceName, null);
        // Runs the sender on the IO dispatcher and suspends the caller until it finishes.
        Object outcome = kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), cameraMessageSender, continuation);
        if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return outcome;
        }
        return kotlin.Unit.INSTANCE;
    }
}

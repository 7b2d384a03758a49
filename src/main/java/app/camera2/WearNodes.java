package app.camera2;

import android.app.Application;

import app.util.collections.i_2;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.List;
import java.util.concurrent.ExecutionException;

import x6.E_2;

public final class WearNodes {

    // Returns the id of a nearby connected node, else of any connected node.
    public static final String findNodeId(Application app) throws InterruptedException, ExecutionException {
        // The Wearable node client's connected nodes, awaited: this blocks, so it runs off the main thread.
        List nodes = Tasks.await(Wearable.getNodeClient(app).getConnectedNodes());
        i_2.d(nodes, "getNodes(...)");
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
        // Runs the sender on the dispatcher E_2.b and suspends the caller until it finishes.
        Object outcome = x6.w_2.w(E_2.b, cameraMessageSender, continuation);
        if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return outcome;
        }
        return kotlin.Unit.INSTANCE;
    }
}

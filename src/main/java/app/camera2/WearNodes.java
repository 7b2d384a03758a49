package app.camera2;

import G2.w_2;

import I2.v_2;

import a3.Z5_2;

import android.app.Application;

import java.util.Set;
import java.util.concurrent.ExecutionException;

import l3.Z_2;
import l3.v0_2;

import x6.E_2;

public final class WearNodes {

    // Returns the id of a nearby connected node, else of any connected node.
    public static final String findNodeId(Application app) throws InterruptedException, ExecutionException {
        F2.d_2 c1 = F2.d_2.c;
        k3.c_2 cfg = k3.c_2.b;
        l1.c_2 a = k3.d_2.a;
        F2.e_2 client = new l3.e_2(app, null, a, cfg, c1);
        w_2 client2 = client.F;

        v0_2 request = new v0_2(client2);
        client2.a(request);
        l3.d_2 d = l3.d_2.b;
        j3.g_2 source = new j3.g_2();
        request.a(new v_2(request, source, d));
        j3.n_2 task = source.a;
        k3.a_2 nodesResult = (k3.a_2) Z5_2.a(task);

        o6.i_2.d(nodesResult, "await(...)");
        Set nodes = nodesResult.d();
        o6.i_2.d(nodes, "getNodes(...)");
        Z_2 primaryNode = null;
        for (Object node : nodes) {
            // Stops at the first node whose flag B is set, in the Set's iteration order.
            if (((Z_2) node).B) {
                primaryNode = (Z_2) node;
                break;
            }
        }
        if (primaryNode != null) {
            String nodeId = primaryNode.x;
            if (nodeId != null) {
                return nodeId;
            }
        }
        // Falls back to the first node in iteration order, which also covers a flagged node with a
        // null id.
        Z_2 anyNode = (Z_2) b6.j.n(nodes);
        return anyNode != null ? anyNode.x : null;

    }

    public static Object sendCameraMessage$default(Application application, String deviceId, String deviceName, g6.i_2 continuation, int mask) {

        // Bit 4 of the mask means no deviceName was passed, so an empty name is sent.
        if ((mask & 4) != 0) {
            deviceName = "";
        }
        CameraMessageSender cameraMessageSender = new CameraMessageSender(application, deviceId, deviceName, null);
        // Runs the sender on the dispatcher E_2.b and suspends the caller until it finishes.
        Object outcome = x6.w_2.w(E_2.b, cameraMessageSender, continuation);
        if (outcome == f6.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return a6.j.a;
    }
}

package app.camera2;

import G2.w_2;

import a3.U4_2;

import android.app.Application;

import app.collect.SuccessCallback;
import app.settings2.ErrorReporter;
import app.tasks.TaskListener;

import com.google.gson.Gson;
import com.map.watchshared.model.CameraMessage;

import l3.U_2;

import x6.v_2;

/**
 * Coroutine body that serialises a CameraMessage to JSON and sends it to a wear node.
 */
public final class CameraMessageSender extends g6.i_2 implements n6.p_2 {

    public final Application application;

    public final String deviceId;

    public final String deviceName;

    public CameraMessageSender(Application application, String deviceId, String deviceName, e6.d_2 completion) {
        // The 2 is the arity of f, which takes a scope and a continuation.
        super(2, completion);
        this.application = application;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }

    @Override
    public final e6.d_2 a(e6.d_2 completion, Object value) {
        return new CameraMessageSender(application, deviceId, deviceName, completion);
    }

    @Override
    public final Object f(Object value, Object value1) {
        v_2 scope = (v_2) value;
        // Creates a fresh instance bound to the continuation and runs it with the unit value.
        return ((CameraMessageSender) a((e6.d_2) value1, scope)).k(a6.j.a);
    }

    @Override
    public final Object k(Object result) {
        a6.j unit = a6.j.a;
        Application context = application;
        // Rethrows if the incoming result holds a failure before doing any work.
        U4_2.b(result);
        try {

            // This blocks while waiting for the node list, so the coroutine must run on a
            // background dispatcher.
            String nodeId = WearNodes.findNodeId(context);

            String str = deviceId;
            String str2 = deviceName;
            CameraMessage cameraMessage = new CameraMessage(str, str2);
            Gson gson = new Gson();
            // An empty deviceName is still serialised as an empty string field.
            String messageEvent = gson.toJson(cameraMessage);

            o6.i_2.b(messageEvent);
            byte[] bytes = messageEvent.getBytes(v6.a_2.a);
            o6.i_2.d(bytes, "getBytes(...)");
            // Send the JSON message to the found wear node.
            if (nodeId != null) {
                F2.d_2 c1 = F2.d_2.c;
                k3.c_2 cfg = k3.c_2.b;
                l1.c_2 a = k3.d_2.a;
                w_2 client = new l3.e_2(context, null, a, cfg, c1).F;

                U_2 request = new U_2(client, nodeId, bytes);
                client.a(request);
                l3.d_2 d = l3.d_2.c;
                j3.g_2 source = new j3.g_2();
                request.a(new I2.v_2(request, source, d));
                j3.n_2 task = source.a;
                SuccessCallback callback = new SuccessCallback(1);
                TaskListener listener = new TaskListener(callback);
                task.e(j3.h_2.a, listener);
                task.c(new TaskListener(8));

            }
            // Returns null on success but the unit value after a reported error.
            return null;

        } catch (Throwable th) {
            // Any failure, including one from node lookup, is reported rather than rethrown.
            ErrorReporter.report(th, false);
            return unit;
        }
    }

}

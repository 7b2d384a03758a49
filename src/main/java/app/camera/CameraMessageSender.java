/*
 * Runs as a coroutine body that sends the device id and name to a connected wear node. It looks up
 * a node id, builds a CameraMessage from the two strings, turns it into JSON with Gson and sends
 * the UTF-8 bytes on "/camera_message". The message client's task then gets a success listener on
 * the main thread and a separate failure listener. If no node is found, nothing is sent. Any
 * throwable is handed to ErrorReporter rather than escaping to the caller.
 */
package app.camera;

import android.app.Application;

import app.collect.SuccessCallback;
import app.settings.ErrorReporter;
import app.tasks.TaskListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;
import com.map.watchshared.model.CameraMessage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CameraMessageSender extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Application application;

    public final String deviceId;

    public final String deviceName;

    public CameraMessageSender(Application application, String deviceId, String deviceName, Continuation completion) {
        // The arity 2 matches the Function2 interface; completion is the continuation resumed when
        // this body finishes.
        super(2, completion);
        this.application = application;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The first argument is ignored; a fresh instance carrying the same application, id and
        // name is built for the given continuation.
        return new CameraMessageSender(application, deviceId, deviceName, completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Object scope = value;
        // Each invoke runs on its own copy from create, so the outer instance's state is never
        // advanced.
        return ((CameraMessageSender) create(scope, (Continuation) value1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object unit = kotlin.Unit.INSTANCE;
        Application context = application;
        // If the coroutine was resumed with a failure, this rethrows it into the catch below
        // before any node lookup.
        kotlin.ResultKt.throwOnFailure(result);
        try {

            // This blocks until the connected-node list arrives, which is why the body is run on
            // the IO dispatcher; a null result skips the send.
            String nodeId = WearNodes.findNodeId(context);

            String str = deviceId;
            String str2 = deviceName;
            CameraMessage cameraMessage = new CameraMessage(str, str2);
            Gson gson = new Gson();
            String messageEvent = gson.toJson(cameraMessage);

            kotlin.jvm.internal.Intrinsics.checkNotNull(messageEvent);
            byte[] bytes = messageEvent.getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // Send the JSON message to the found wear node.
            if (nodeId != null) {
                // The Wearable message client's send, on the path the watch app listens on.
                Task task = Wearable.getMessageClient(context).sendMessage(nodeId, "/camera_message", bytes);
                // The success listener wraps SuccessCallback(1), while the failure listener is a
                // TaskListener built from 8 with no callback.
                SuccessCallback callback = new SuccessCallback(1);
                TaskListener listener = new TaskListener(callback);
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
                task.addOnFailureListener(new TaskListener(8));

            }
            return null;

        } catch (Throwable th) {
            // Failures from the node lookup, JSON encoding or send call all end here; they are
            // reported with false and the body returns Unit.
            ErrorReporter.report(th, false);
            return unit;
        }
    }

}

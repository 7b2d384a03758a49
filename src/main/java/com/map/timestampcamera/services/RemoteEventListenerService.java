package com.map.timestampcamera.services;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.map.watchshared.model.CameraMessage;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The watch's remote control (Wear OS): gets the watch's messages and hands each to
 * CameraMessageSendCoroutine, which puts it on cameraMessageFlow for the camera screen, or answers
 * "camera_not_ready" while that screen is not in front.
 */
public final class RemoteEventListenerService extends WearableListenerService {
    /** The watch's commands; MainActivity collects them (RepeatOnLifecycleAction, CameraSettingsHandler 0). */
    public static final MutableSharedFlow<CameraMessage> cameraMessageFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    /** Where each message is handled, off the main thread, while the service runs. */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        RemoteEventListenerService service = this;
        // A null event is rejected here, before any handler state is cleared.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageEvent, "messageEvent");
        // Clears every pending message and callback on the shared main handler before
        // starting the send.
        handlers.MainHandler.handler.removeCallbacksAndMessages(null);
        app.remote.CameraMessageSendCoroutine coroutine = new app.remote.CameraMessageSendCoroutine(service, messageEvent, null);
        // Runs on the service's IO scope, off the caller's thread. The supervisor job keeps one
        // failed send from cancelling the scope for later messages.
        kotlinx.coroutines.BuildersKt.launch(service.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
    }

    @Override
    public void onDestroy() {
        // Cancels sends still running. After this the scope starts nothing new, so cancelling
        // comes before the service is torn down.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}

/*
 * Runs one deferred job chosen by an integer type, using two untyped fields, target and argument,
 * whose runtime types each case fixes by casting. The jobs cover measurement session-id and
 * consent bookkeeping, sending the current screen to a bound measurement service with a retry on
 * one connection error, and task plumbing that completes, fails or cancels a dependent task or
 * forwards results to listeners. The rest close data holders, send a one-way binder reply, update
 * views and windows, and deliver billing results. A field of the wrong type shows up as a
 * ClassCastException only when run() executes, not at construction. Anything thrown is passed
 * through rethrow unchanged, so checked exceptions also escape run().
 */
package app.measurement;

import common.CacheKeys;
import common.ViewHolder;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.ads.Ed;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.map.timestampcamera.services.RemoteEventListenerService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ServiceTaskRunnable implements Runnable {
    /**
     * Selects the case in run(); a value with no matching case falls to the default billing
     * branch. Each case reads target and argument as its own types, so all three fields must be
     * chosen together.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Takes its values in the order type, target, argument; the other two constructors take the
     * same values in different positions.
     */
    public ServiceTaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    // The type selects the deferred task; what target and argument hold depends on it.
    @Override
    public final void run() {
        // The whole switch sits in one try, so any throwable, checked or not, reaches rethrow in
        // the catch below.
        try {
            boolean flag = false;
            switch (this.type) {
                case 0: {
                    ServiceBridge bridge = (ServiceBridge) this.target;
                    AppMeasurementImpl impl = (AppMeasurementImpl) bridge.impl;
                    SessionState state = impl.getSessionState();
                    String previous = state.storedId;
                    String value = (String) this.argument;
                    // changed is true only when an id was already stored and differs from the new
                    // one. Example: stored "a" and new "b" gives true, and the session state is
                    // reset. Stored null gives false, so setting the first id never resets. Stored
                    // "a" and new null also gives true, since "a".equals(null) is false.
                    boolean changed = (previous == null || previous.equals(value)) ? flag : true;
                    state.storedId = value;
                    if (changed) {
                        impl.getSessionState().reset();
                    }
                    return;
                }
                case 1: {
                    ServiceBridge bridge = (ServiceBridge) this.target;
                    bridge.verifyThread();
                    // Below API 30 the events in argument are neither queued nor flushed.
                    if (Build.VERSION.SDK_INT >= 30) {
                        StorageSettings settings = ((AppMeasurementImpl) bridge.impl).settings;
                        AppMeasurementImpl.ensureInitialized(settings);
                        // Upload times are looked up by event id.
                        SparseArray array = settings.getUploadTimes();
                        for (PendingEvent event : (List<PendingEvent>) this.argument) {
                            int eventId = event.eventId;
                            // An event is skipped when its id already has an upload time at or
                            // after the event's own timestamp. Example: with a recorded time of
                            // 1000, timestamps 900 and 1000 are skipped, while 1200 is queued.
                            if (array.contains(eventId) && ((Long) array.get(eventId)).longValue() >= event.timestamp) {
                                continue;
                            }
                            bridge.getPendingEvents().add(event);
                        }
                        // Flush runs once after the loop, even when no event was added.
                        bridge.flushPending();
                    }
                    return;
                }
                case 2: {
                    ServiceBridge bridge = (ServiceBridge) this.target;
                    ServiceComponent component = ((AppMeasurementImpl) bridge.impl).serviceComponent;
                    AppMeasurementImpl.ensureActive(component);
                    AppMeasurementImpl impl = (AppMeasurementImpl) component.impl;
                    StorageSettings settings = impl.settings;
                    AppMeasurementImpl.ensureInitialized(settings);
                    Long sessionId;
                    // Without analytics storage consent no session id is read; the receiver is
                    // then answered with null below.
                    if (!settings.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        Diagnostics logger = impl.logger;
                        AppMeasurementImpl.ensureReady(logger);
                        logger.info.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        StorageSettings currentSettings = impl.settings;
                        AppMeasurementImpl.ensureInitialized(currentSettings);
                        impl.clock.getClass();
                        boolean expired = currentSettings.isSessionExpired(System.currentTimeMillis());
                        SessionCounter counter = currentSettings.sessionCounter;
                        // The counter value becomes the id only when the session has not expired
                        // at the current wall-clock time and the counter is nonzero. Example:
                        // counter 5 and not expired gives 5; counter 0 gives null.
                        if (expired || counter.get() == 0) {
                            sessionId = null;
                        } else {
                            sessionId = Long.valueOf(counter.get());
                        }
                    }
                    AppMeasurementImpl owner = (AppMeasurementImpl) bridge.impl;
                    com.google.android.gms.internal.measurement.L_2 receiver = (com.google.android.gms.internal.measurement.L_2) this.argument;
                    // A found id is sent through the event store. A null id is passed straight to
                    // the receiver, and a RemoteException from that call is logged rather than
                    // rethrown.
                    if (sessionId != null) {
                        EventStore store = owner.eventStore;
                        AppMeasurementImpl.ensureInitialized(store);
                        store.sendLong(receiver, sessionId);
                    } else {
                        try {
                            // Keeps the RemoteException handler below reachable.
                            if (false) {
                                throw (RemoteException) null;
                            }
                            receiver.v2(null);
                        } catch (RemoteException e) {
                            Diagnostics logger = owner.logger;
                            AppMeasurementImpl.ensureReady(logger);
                            logger.error.log(e, "getSessionId failed with exception");
                        }
                    }
                    return;
                }
                case 3: {
                    ServiceBridge bridge = (ServiceBridge) this.target;
                    Boolean bool = (Boolean) this.argument;
                    bridge.setEnabled(bool, true);
                    return;
                }
                case 4: {
                    ServiceBridge bridge = (ServiceBridge) this.target;
                    AppMeasurementImpl impl = (AppMeasurementImpl) bridge.impl;
                    StorageSettings settings = impl.settings;
                    AppMeasurementImpl.ensureInitialized(settings);
                    settings.verifyThread();
                    settings.verifyThread();
                    // The stored consent comes from the "dma_consent_settings" preference; parse
                    // receives null when nothing has been stored under that key.
                    ConsentSource stored = ConsentSource.parse(settings.getPreferences().getString("dma_consent_settings", null));
                    ConsentSource proposed = (ConsentSource) this.argument;
                    int storedSource = stored.source;
                    int proposedSource = proposed.source;
                    // canOverride compares the proposed source with the stored one. Only an
                    // accepted proposal overwrites the stored string; a refused one leaves
                    // preferences untouched and is only logged at debug level.
                    boolean accepted = AdState.canOverride(proposedSource, storedSource);
                    Diagnostics logger = impl.logger;
                    if (accepted) {
                        SharedPreferences.Editor editor = settings.getPreferences().edit();
                        editor.putString("dma_consent_settings", proposed.serialized);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so later reads in this process already see the new
                        // string.
                        editor.apply();
                        AppMeasurementImpl.ensureReady(logger);
                        logger.verbose.log(proposed, "Setting DMA consent(FE)");
                        AppMeasurementImpl owner = (AppMeasurementImpl) bridge.impl;
                        // A connected tracker gets a TrackerTask straight away. Otherwise a
                        // callback task is queued only if canSend allows it, and nothing is queued
                        // when it does not.
                        if (owner.getScreenTracker().isConnected()) {
                            ScreenTracker tracker = owner.getScreenTracker();
                            tracker.verifyThread();
                            tracker.verifyInitialized();
                            tracker.enqueue(new TrackerTask(tracker, 1));
                        } else {
                            ScreenTracker tracker = owner.getScreenTracker();
                            tracker.verifyThread();
                            tracker.verifyInitialized();
                            if (tracker.canSend()) {
                                ClientCallback callback = tracker.createCallback(false);
                                tracker.enqueue(new CallbackTask(tracker, callback, 4));
                            }
                        }
                    } else {
                        AppMeasurementImpl.ensureReady(logger);
                        Integer integer = proposedSource;
                        logger.debug.log(integer, "Lower precedence consent source ignored, proposed source");
                    }
                    return;
                }
                case 5: {
                    // Here the bridge comes from the service held in argument, and target holds
                    // the interceptor to install.
                    ServiceBridge bridge = ((AppMeasurementDynamiteService) this.argument).x.bridge;
                    AppMeasurementImpl.ensureActive(bridge);
                    interceptors.EventInterceptor interceptor = (interceptors.EventInterceptor) this.target;
                    bridge.verifyThread();
                    bridge.verifyInitialized();
                    interceptors.EventInterceptor current = bridge.interceptor;
                    // Installing the same interceptor again passes. A different one is allowed
                    // only when none is set, so replacing an existing interceptor fails the state
                    // check.
                    if (interceptor != current) {
                        checks.Logger.checkState("EventInterceptor already set.", current == null);
                    }
                    bridge.interceptor = interceptor;
                    return;
                }
                case 6: {
                    ScreenTracker tracker = (ScreenTracker) this.argument;
                    MeasurementService service = tracker.service;
                    AppMeasurementImpl impl = (AppMeasurementImpl) tracker.impl;
                    // With no bound service the screen is not sent and onRequestSent is not
                    // called.
                    if (service == null) {
                        Diagnostics logger = impl.logger;
                        AppMeasurementImpl.ensureReady(logger);
                        logger.error.log("Failed to send current screen to service");
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            ScreenInfo info = (ScreenInfo) this.target;
                            // A null ScreenInfo still sends a request, with screen id 0 and a null
                            // name and class, together with the package name.
                            if (info == null) {
                                service.setCurrentScreen(0L, null, null, impl.context.getPackageName());
                            } else {
                                service.setCurrentScreen(info.screenId, info.screenName, info.screenClass, impl.context.getPackageName());
                            }
                            // Reached only when setCurrentScreen returned without throwing.
                            tracker.onRequestSent();
                        } catch (RemoteException e) {
                            Diagnostics logger = ((AppMeasurementImpl) tracker.impl).logger;
                            AppMeasurementImpl.ensureReady(logger);
                            logger.error.log(e, "Failed to send current screen to the service");
                        }
                    }
                    return;
                }
                case 7: {
                    ScreenHolder holder = (ScreenHolder) this.argument;
                    // target carries the ComponentName that disconnected, and argument carries the
                    // holder of its tracker.
                    ScreenTracker.onDisconnected(holder.tracker, (ComponentName) this.target);
                    return;
                }
                case 8: {
                    ScreenHolder holder = (ScreenHolder) this.argument;
                    ScreenTracker tracker = holder.tracker;
                    // The service reference is cleared before choosing between retry and loss, so
                    // while a retry is pending case 6 logs a failure instead of sending.
                    tracker.service = null;
                    // A retry is scheduled only when the retry flag is on and the status error
                    // code equals 7777; any other status goes straight to onConnectionLost.
                    if (((AppMeasurementImpl) tracker.impl).config.isEnabled(null, Flags.RETRY_ENABLED) && ((connection.ConnectionStatus) this.target).errorCode == 7777) {
                        // The single-thread scheduler is created on the first retry and reused
                        // afterwards.
                        if (tracker.retryExecutor == null) {
                            tracker.retryExecutor = Executors.newScheduledThreadPool(1);
                        }
                        // The delay is read from RETRY_DELAY in milliseconds. This runnable is
                        // wrapped in a DelegatingRunnable of kind 22 rather than scheduled
                        // directly.
                        tracker.retryExecutor.schedule(new runnables.DelegatingRunnable(22 /* 0x16 */, this), ((Long) Flags.RETRY_DELAY.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    } else {
                        tracker.onConnectionLost();
                    }
                    return;
                }
                case 9: {
                    // After logging, the JobParameters in argument are handed to the job service
                    // held in target so that it finishes the job.
                    Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                    ((ScionUploadJob) (Service) ((app.common.DispatchWrapper) this.target).service).finishJob((JobParameters) this.argument);
                    return;
                }
                case 10: {
                    MeasurementWorker worker = (MeasurementWorker) this.target;
                    worker.checkStarted();
                    worker.getScheduler().verifyThread();
                    // The pending list is created on first use. The started and thread checks run
                    // before it is touched, and the new task is appended before runPendingTasks so
                    // that pass includes it.
                    if (worker.pendingTasks == null) {
                        worker.pendingTasks = new ArrayList();
                    }
                    worker.pendingTasks.add((Runnable) this.argument);
                    worker.runPendingTasks();
                    return;
                }
                case 11: {
                    tasks.CompletedTask taskImpl = (tasks.CompletedTask) this.target;
                    // A cancelled source cancels the completion without calling the continuation
                    // function.
                    if (taskImpl.cancelled) {
                        ((tasks.TaskContinuation) this.argument).completion.setCancelled();
                    } else {
                        Object result;
                        try {
                            // The result, even null, is set only when apply returns normally;
                            // every failure path returns before reaching setResult.
                            result = ((tasks.TaskContinuation) this.argument).function.apply(taskImpl);
                        } catch (RuntimeExecutionException e) {
                            if (e.getCause() instanceof Exception) {
                                ((tasks.TaskContinuation) this.argument).completion.setException((Exception) e.getCause());
                                return;
                            }
                            ((tasks.TaskContinuation) this.argument).completion.setException(e);
                            return;
                        } catch (Exception e) {
                            ((tasks.TaskContinuation) this.argument).completion.setException(e);
                            return;
                        }
                        ((tasks.TaskContinuation) this.argument).completion.setResult(result);
                    }
                    return;
                }
                case 12: {
                    tasks.TaskContinuation continuation = (tasks.TaskContinuation) this.argument;
                    tasks.CompletedTask next;
                    try {
                        next = (tasks.CompletedTask) continuation.function.apply((tasks.CompletedTask) this.target);
                    } catch (RuntimeExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            continuation.completion.setException((Exception) e.getCause());
                            return;
                        }
                        continuation.completion.setException(e);
                        return;
                    } catch (Exception e) {
                        continuation.completion.setException(e);
                        return;
                    }
                    // A null task from the continuation is reported as a NullPointerException
                    // instead of being chained.
                    if (next == null) {
                        continuation.setException(new NullPointerException("Continuation returned null"));
                    } else {
                        dispatch.DirectExecutor executor = tasks.TaskRunners.DIRECT;
                        // The continuation is attached as success and failure listener on the
                        // direct executor and, through a ForwardingTask, to next's dispatcher;
                        // markDone is called only after all three are registered.
                        next.onSuccess(executor, continuation);
                        next.onFailure(executor, continuation);
                        tasks.ForwardingTask forwarder = new tasks.ForwardingTask(executor, (tasks.TaskCallback) continuation);
                        next.dispatcher.addListener(forwarder);
                        next.markDone();
                    }
                    return;
                }
                case 13: {
                    tasks.ForwardingTask forwardingTask = (tasks.ForwardingTask) this.argument;
                    // The listener is read and called while holding the forwarding task's lock, so
                    // code that changes it under the same lock cannot do so mid-call. A null
                    // listener means nothing is notified.
                    synchronized (forwardingTask.lock) {
                        tasks.ChangeListener listener = (tasks.ChangeListener) forwardingTask.listener;
                        if (listener != null) {
                            listener.onComplete((tasks.CompletedTask) this.target);
                        }
                    }
                    return;
                }
                case 14:
                    notifyFailure();
                    return;
                case 15:
                    notifyResult();
                    return;
                case 16: {
                    tasks.CompletedTask next;
                    tasks.ForwardingTask forwarder = (tasks.ForwardingTask) this.argument;
                    try {
                        // In this case the forwarder's lock field holds the continuer.
                        tasks.Continuer continuer = (tasks.Continuer) forwarder.lock;
                        next = continuer.continueWith(((tasks.CompletedTask) this.target).getResult());
                    } catch (RuntimeExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            forwarder.setException((Exception) e.getCause());
                            return;
                        }
                        forwarder.setException(e);
                        return;
                    } catch (CancellationException e) {
                        // A cancelled source becomes a cancelled forwarder rather than an
                        // exception. This handler and the RuntimeExecutionException one must stay
                        // ahead of the general Exception handler, since both are runtime
                        // exceptions.
                        forwarder.setCancelled();
                        return;
                    } catch (Exception e) {
                        forwarder.setException(e);
                        return;
                    }
                    // A null continuation result fails the forwarder with a NullPointerException.
                    if (next == null) {
                        forwarder.setException(new NullPointerException("Continuation returned null"));
                        return;
                    }
                    // As in case 12, next is hooked up to the forwarder on the direct executor
                    // before markDone.
                    dispatch.DirectExecutor executor = tasks.TaskRunners.DIRECT;
                    next.onSuccess(executor, forwarder);
                    next.onFailure(executor, forwarder);
                    tasks.ForwardingTask listener = new tasks.ForwardingTask(executor, (tasks.TaskCallback) forwarder);
                    next.dispatcher.addListener(listener);
                    next.markDone();
                    return;
                }
                case 17: {
                    tasks.CompletedTask task = (tasks.CompletedTask) this.target;
                    try {
                        // Whatever call() returns becomes the task result; an Exception is stored
                        // as it is.
                        task.setResult(((Callable) this.argument).call());
                    } catch (Exception e) {
                        task.setException(e);
                    } catch (Throwable e) {
                        // Errors and other non-Exception throwables are wrapped in a
                        // RuntimeException, so they fail the task instead of escaping run().
                        task.setException(new RuntimeException(e));
                    }
                    return;
                }
                case 18:
                    cacheAppEntry();
                    return;
                case 19: {
                    wearable.SyncTask syncTask = (wearable.SyncTask) this.argument;
                    wearable.Node node = syncTask.target;
                    events.WearableSink wearableSink = (events.WearableSink) this.target;
                    // The node is registered first, then its handler.
                    wearableSink.register(node);
                    wearableSink.register(syncTask.target.handler);
                    return;
                }
                case 20: {
                    wearable.SyncTask syncTask = (wearable.SyncTask) this.target;
                    events.DataHolderWrapper dataHolderWrapper = (events.DataHolderWrapper) this.argument;
                    DataHolder dataHolder = dataHolderWrapper.dataHolder;
                    int statusCode = dataHolder.C;
                    // On failure the data holder is closed and any error from close is attached to
                    // the original failure as suppressed, using reflection whose own errors are
                    // ignored. The original failure is then rethrown. On success the holder is
                    // closed after the try.
                    try {
                        syncTask.target.getClass();
                    } catch (Throwable e) {
                        Throwable failure = e;
                        if (dataHolder != null) {
                            try {
                                dataHolder.close();
                            } catch (Throwable closeError) {
                                try {
                                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class)
                                            .invoke(failure, closeError);
                                } catch (Exception ignored) {}
                            }
                        }
                        throw failure;
                    }
                    if (dataHolder != null) {
                        dataHolder.close();
                    }
                    return;
                }
                case 21: {
                    ((events.MessageEventHolder) this.target).getClass();
                    binders.BinderProxy proxy = (events.ResponseCallback) this.argument;
                    try {
                        proxy.getClass();
                        Parcel parcel = Parcel.obtain();
                        // The request is built by hand: the descriptor token, then an int 0, then
                        // a null byte array.
                        parcel.writeInterfaceToken(proxy.descriptor);
                        int defaultFlag = parcels.ParcelFlags.DEFAULT;
                        parcel.writeInt(0);
                        parcel.writeByteArray(null);
                        try {
                            // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait and no
                            // reply parcel is passed. The parcel is recycled in finally even when
                            // transact throws.
                            proxy.remote.transact(1, parcel, null, 1);
                        } finally {
                            parcel.recycle();
                        }
                    } catch (RemoteException e) {
                        // A failed reply is logged and not rethrown.
                        Log.e("WearableLS", "Failed to send a response back", e);
                    }
                    return;
                }
                case 22: {
                    com.google.android.gms.common.data.DataHolder dataHolder = (com.google.android.gms.common.data.DataHolder) this.target;
                    int statusCode = dataHolder.C;
                    try {
                        ((wearable.SyncTask) this.argument).target.getClass();
                    } finally {
                        // The holder is closed in finally, whether or not the access above throws.
                        if (dataHolder != null) {
                            dataHolder.close();
                        }
                    }
                    return;
                }
                // case 23 (the app's RemoteEventListenerService.onMessageReceived) moved to that service.
                case 24: {
                    adsupport.AdServices services = adsupport.AdServices.INSTANCE;
                    services.clock.getClass();
                    // elapsedRealtime is monotonic, so wall-clock changes do not skew the result.
                    // Example: a start of 10000 in argument and a current value of 10250 report
                    // 250 under "cld_r".
                    long elapsed = SystemClock.elapsedRealtime() - ((Long) this.argument).longValue();
                    reporting.LatencyReporter.report((ll) this.target, "cld_r", elapsed);
                    return;
                }
                case 25: {
                    runAndRelease();
                    return;
                }
                case 26: {
                    wrappers.ViewRequest request = (wrappers.ViewRequest) this.argument;
                    View view = (View) wrappers.ViewFactory.create(request);
                    ViewHolder holder = (ViewHolder) this.target;
                    views.ContentView contentView = (views.ContentView) holder.content;
                    // addView changes the view hierarchy, which Android allows only on the thread
                    // that created that hierarchy.
                    contentView.addView(view);
                    return;
                }
                case 27: {
                    overlay.OverlayController controller = (overlay.OverlayController) ((Ed) this.target).A;
                    BitmapDrawable drawable = (BitmapDrawable) this.argument;
                    // The bitmap drawable in argument becomes the activity window's background.
                    controller.activity.getWindow().setBackgroundDrawable(drawable);
                    return;
                }
                case 28: {
                    billing.Reporter reporter = (billing.Reporter) this.target;
                    billing.Report report = billing.Reports.DEFAULT_REPORT;
                    // The same default report is logged first and then passed to the callback,
                    // with null as the second value.
                    reporter.log(24, 8, report);
                    ((callbacks.Callback) this.argument).onResult(report, null);
                    return;
                }
                default: {
                    billing.Reporter reporter = (billing.Reporter) this.target;
                    billing.Report report = billing.Reports.DEFAULT_REPORT;
                    // Any type without its own case ends here: the default report is logged with 9
                    // rather than 8 and then delivered to the sink.
                    reporter.log(24, 9, report);
                    com.google.android.gms.internal.play_billing.y_2 holder = com.google.android.gms.internal.play_billing.B_2.y;
                    com.google.android.gms.internal.play_billing.P_2 empty = com.google.android.gms.internal.play_billing.P_2.C;
                    billing.Sink sink = (billing.Sink) this.argument;
                    sink.deliver(report, empty);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns because it throws first; the throw here only tells the
            // compiler that this path exits.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions leave run() unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable is thrown as it was.
        throw (T) thrown;
    }

    private final void notifyFailure() {
        // The listener is checked and called while holding the forwarding task's lock; a null
        // listener skips notification.
        synchronized (((tasks.ForwardingTask) this.argument).lock) {
            tasks.ExceptionListener listener = (tasks.ExceptionListener) ((tasks.ForwardingTask) this.argument).listener;
            if (listener != null) {
                Exception exception = ((tasks.CompletedTask) this.target).getException();
                // A failed task is expected to carry a non-null exception, and this is checked
                // before the listener sees it.
                checks.Logger.checkNotNull(exception);
                listener.onException(exception);
            }
        }
    }

    private final void notifyResult() {
        synchronized (((tasks.ForwardingTask) this.argument).lock) {
            tasks.SuccessListener listener = (tasks.SuccessListener) ((tasks.ForwardingTask) this.argument).listener;
            if (listener != null) {
                // getResult is read only when a listener exists.
                listener.onSuccess(((tasks.CompletedTask) this.target).getResult());
            }
        }
    }

    private final void cacheAppEntry() {
        model.ServiceInfo info = ((registry.ServiceRegistry) this.target).owner.cache.find((String) this.argument);
        // Only a found, valid entry is cached; a missing or invalid one changes nothing.
        if (info != null && info.isValid()) {
            // Both maps are updated under the registry lock with the same key, so readers that
            // take that lock see the entry and its handle together.
            synchronized (((registry.ServiceRegistry) this.target).lock) {
                ((registry.ServiceRegistry) this.target).activeByKey.put(CacheKeys.key(info), info);
                registry.ServiceRegistry serviceRegistry = (registry.ServiceRegistry) this.target;
                async.ServiceHandle handle = tracking.HandleFactory.create(serviceRegistry.context, info, (async.Options) ((model.ActivityBinding) serviceRegistry.service).options, serviceRegistry);
                ((registry.ServiceRegistry) this.target).handles.put(CacheKeys.key(info), handle);
            }
        }
    }

    private final void runAndRelease() {
        try {
            ((Runnable) this.argument).run();
        } finally {
            // The lock is released in finally, under its own monitor, even if the runnable throws;
            // that exception still propagates.
            synchronized (((concurrent.ReleasableLock) this.target).lock) {
                ((concurrent.ReleasableLock) this.target).release();
            }
        }
    }

    /**
     * Takes argument before target, the reverse of the main constructor, so swapping the two at a
     * call site silently changes which object each case casts.
     */
    public ServiceTaskRunnable(Object argument, Object target, int type, boolean marker) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Takes target and argument in the main order but puts type last.
     */
    public ServiceTaskRunnable(Object ignored, Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
}

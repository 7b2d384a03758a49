/*
 * Packs one of many small deferred jobs into a Runnable. Each instance holds a kind code and two
 * untyped slots, target and argument, and run() switches on kind, casts the slots to the types
 * that branch expects and performs one action. Constructors only store values; nothing happens
 * until run() is called. What target and argument mean depends entirely on kind, so constructor
 * arguments that do not match the kind surface as a ClassCastException inside run(). Kinds 4 and 6
 * delegate to private helpers; every other branch is inline.
 */
package app.tasks;

import actions.DialogAction;

import activity.BackCallback;
import activity.BackCallbackRegistration;
import activity.HostActivity;

import app.compat.ViewMetrics;
import app.compat.WorkCancellation;
import app.gallery.ImageGridFragment;
import app.gallery.GalleryGridAdapter;
import app.purchase.PurchaseLoadCoroutine;
import app.util.collections.Intrinsics;

import cameraui.CameraCallbacks;

import components.DeferredProvider;
import components.LazyProviderSet;

import constraints.StateListener;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherSet;

import crash.CrashController;
import crash.CrashCore;
import crash.UncaughtHandler;

import events.EventMetadata;

import fonts.TypefaceCallback;

import fragments.EffectInfo;
import fragments.EffectsController;
import fragments.PendingOperation;
import fragments.TransitionSupport;

import futures.SettableResult;

import mainthread.MainDispatcherHolder;

import model.ActivityBinding;
import model.FutureHolder;
import model.IntentPair;
import model.WorkId;
import model.WorkSpecQueries;

import priority.DeliveryPriority;

import providers.DeferredHandler;
import providers.ValueProvider;

import recycler.LayoutManager;

import reporting.EventPersister;

import scheduling.PooledDispatcher;

import sessions.ReportSender;

import threads.TaskResult;
import threads.ThreadConfig;

import tracking.StateTracker;

import transitions.ViewStateApplier;

import transport.DeliveryContext;
import transport.TransportHandle;
import transport.TransportRuntimeHolder;

import work.CompletionListener;
import work.WorkItem;
import work.WorkProcessor;
import work.WorkScheduler;

import android.app.job.JobParameters;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.work.impl.WorkDatabase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.pa;
import com.map.timestampcamera.ApplicationClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class StampImageRunnableLibraryCases implements Runnable {
    /**
     * Second operand of the branch chosen by kind; its type varies per kind, for example a
     * Throwable for 13 and a Rect for 20.
     */
    public final Object argument;
    /**
     * Primary object the branch acts on, such as the runnable to execute, the listener list or the
     * view to resize.
     */
    public final Object target;
    /**
     * Selects the branch in run(); fixed at construction and never changed.
     */
    public final int kind;

    /**
     * Builds a kind-13 job that records error as a non-fatal event through the owner's crash
     * controller when run.
     */
    public StampImageRunnableLibraryCases(CrashCore owner, Throwable error) {
        kind = 13;
        Map map = Collections.EMPTY_MAP;
        this.target = owner;
        argument = error;
    }

    /**
     * The slots are swapped here: the first parameter goes into argument and command into target,
     * which matches branches 0 and 11 that read the runnable from target and the executor from
     * argument.
     */
    public StampImageRunnableLibraryCases(Object target,Runnable command, int kind) {
        this.kind = kind;
        this.argument = target;
        this.target = command;

    }

    /**
     * General form; the caller must pick a kind whose branch casts target and argument to the
     * types actually passed.
     */
    public StampImageRunnableLibraryCases(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds a kind-20 job that applies facingArrows to view as its bounds; the first parameter is
     * not stored.
     */
    public StampImageRunnableLibraryCases(TransitionSupport finalList, View view, Rect facingArrows) {
        this.kind = 20;
        this.target = view;
        this.argument = facingArrows;
    }


    /**
     * Kind 4: while values is still null the provider is queued in pending instead of being
     * resolved; once values exists, the provider's value is fetched and added immediately. Holding
     * the set's monitor makes the null check and the add one step with respect to other code that
     * synchronizes on the same set.
     */
    private void addResult() {
        LazyProviderSet providerSet =   (LazyProviderSet) this.target;
        ValueProvider provider =(ValueProvider) this.argument;

        synchronized (providerSet) {
            if (providerSet.values == null) {
                providerSet.pending.add(provider);
            } else {
                providerSet.values.add(provider.get());
            }
        }
    }


    /**
     * Kind 6: reports the work id to each registered completion listener with false as the second
     * argument, iterating under the processor's lock so other holders of that lock cannot change
     * the collection mid-iteration.
     */
    private void notifyListeners() {
        WorkProcessor processor = (WorkProcessor) this.target;
        WorkId event = (WorkId) this.argument;
        synchronized (processor.lock) {
            Iterator it = processor.listeners.iterator();
            while (it.hasNext()) {
                 CompletionListener listener = (CompletionListener) it.next();
                listener.onCompleted(event, false);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0: runs the command, then calls runNext() on the serial executor in finally, so
            // the next step happens even when the command throws.
            case 0:
                Runnable runnable = (Runnable) this.target;

                Intrinsics.checkNotNullParameter(runnable, "$command");
                SerialExecutor owner = (SerialExecutor) this.argument;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                try {
                    runnable.run();
                    return;
                } finally {
                    owner.runNext();
                }
            case 1:
                ((TypefaceCallback) this.target).onTypeface((Typeface) this.argument);
                return;
            // Kind 2: tells the job service the job is done; false means no reschedule is
            // requested.
            case 2:
                int schedulerState = JobInfoSchedulerService.x;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
            // Kind 3: installs the provider into a slot that may be filled only once. The EMPTY
            // sentinel is checked first; inside the lock the pending handler is taken and cleared
            // and the delegate is set, and the handler is called after the lock is released. A
            // second call sees a non-EMPTY delegate and throws.
            case 3:
                DeferredProvider deferred = (DeferredProvider) this.target;
                ValueProvider provider = (ValueProvider) this.argument;
                if (deferred.delegate == DeferredProvider.EMPTY) {
                    DeferredHandler pendingHandler = null;
                    synchronized (deferred) {
                        pendingHandler = deferred.handler;
                        deferred.handler = null;
                        deferred.delegate = provider;
                    }
                    pendingHandler.handle(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");

            case 4:
                addResult();
                return;
            // Kind 5: wraps the back callback together with the activity in a registration and
            // registers it with the activity's back dispatcher.
            case 5:
                HostActivity week = ( HostActivity) this.target;
                BackCallback timeoutState = (BackCallback) this.argument;

                int initState = HostActivity.initState;
                BackCallbackRegistration registration = new BackCallbackRegistration(timeoutState, week);
                week.backDispatcher.register(registration);
                return;

            case 6:
                notifyListeners();
                return;
            // Kind 7: configures the current thread before running the task, setting priority from
            // the config and the StrictMode thread policy only when one is given; otherwise the
            // thread keeps its existing policy.
            case 7:
                ThreadConfig config = ( ThreadConfig) this.argument;

                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.target).run();
                return;
            // Kind 8: completes the holder's future with the callable's return value, or with the
            // exception if call() throws; only Exception is caught, so an Error propagates and the
            // result stays unset.
            case 8:

                Callable callable = (Callable) this.target;
                SettableResult result = (TaskResult) ((FutureHolder) this.argument).future;
                try {
                    result.set(callable.call());
                    return;
                } catch (Exception e) {
                    result.setException(e);
                    return;
                }
            // Kind 10: dispatches the work item, together with the value 3, to the callbacks held
            // in the holder's A field.
            case 10:
                pa holder = (pa) this.target;


                ( (CameraCallbacks)holder.A).dispatch((WorkItem) this.argument,3);


                return;
            // Kind 11 runs the task and then runNext() like kind 0, without the named null checks;
            // getClass() still throws NullPointerException before the task runs if the executor is
            // null.
            case 11:
                Runnable task = (Runnable) this.target;

                SerialExecutor serial = (SerialExecutor) this.argument;

                serial.getClass();
                try {
                    task.run();
                    return;
                } finally {
                    serial.runNext();
                }
            // Kind 12: sets the named flag on the crash controller to Boolean.FALSE.
            case 12:

                ( (CrashController)this.target).setFlag((String)this.argument, Boolean.FALSE);

                return;

            // Kind 13: records the stored throwable as a non-fatal event on the current thread.
            // Nothing is written while the uncaught handler reports it is handling, and only a
            // warning is logged when no session is open. The timestamp is in whole seconds, e.g.
            // 12345 ms becomes 12.
            case 13:
                CrashController controller = ( (CrashCore)this.target).controller;
                Thread currentThread = Thread.currentThread();

                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                UncaughtHandler handler = controller.uncaughtHandler;
                if (handler == null || !handler.handling.get()) {
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = controller.currentSessionId();
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                        return;
                    } else {
                        String str = sessionId;
                        Map map = Collections.EMPTY_MAP;
                        // Event metadata carries the session id, the seconds timestamp and an
                        // empty map.
                        EventMetadata onDemandCounter = new EventMetadata(str, timestampSeconds, map);

                        EventPersister persister = controller.eventPersister;
                        persister.getClass();
                        String concat = "Persisting non-fatal event for session ".concat(str);
                        // The verbose message is built but logged only when level 2 (VERBOSE) is
                        // enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", concat, null);
                        }
                        persister.persistEvent((Throwable) this.argument, currentThread, "error", onDemandCounter, false);
                        return;
                    }
                } else {
                    return;
                }
            // Kind 14: passes the tracker's current state to each StateListener in list order,
            // reading currentState again for every listener.
            case 14:
                List listeners = (List) this.target;
                StateTracker tracker = (StateTracker) this.argument;

                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    ((StateListener) iterator.next()).onStateChanged(tracker.currentState);
                }
                return;
            // Kind 15: cancels the work whose id is the stored UUID in its string form.
            case 15:
                WorkScheduler scheduler = (WorkScheduler) this.target;
                String uuid = ((UUID) this.argument).toString();

                Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
               WorkCancellation.cancelWork( scheduler , uuid);
                return;
            // Kind 16: queries the ids of work specs tagged offline_ping_sender_work whose state
            // is not in the excluded set, then cancels each through the scheduler in argument. The
            // ids are copied into a list first, and the cursor and query are released in finally
            // before any cancellation, so they are freed even if reading fails.
            case 16:
                WorkDatabase workDatabase = (WorkDatabase) this.target;

                WorkSpecQueries queries = workDatabase.workSpecDao();
                queries.getClass();
                RoomQuery query = RoomQuery.acquire("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)", 1);
                query.bindString("offline_ping_sender_work", 1);
                WorkDatabase workDatabase2 = queries.database;
                workDatabase2.assertNotSuspendingTransaction();
                Cursor cursor = workDatabase2.query(query);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                Iterator idIterator = arrayList.iterator();
                while (idIterator.hasNext()) {
                    WorkCancellation.cancelWork( (WorkScheduler) this.argument,(String) idIterator.next());
                }
                return;

            // Kind 17: scrolls the grid to the view model's current image; with no adapter it
            // scrolls to position 0, and with no layout manager nothing happens.
            case 17:

                LayoutManager layoutManager = (LayoutManager) this.target;

                if (layoutManager != null) {
                    ImageGridFragment gridFragment = (ImageGridFragment) this.argument;
                    GalleryGridAdapter adapter = gridFragment.adapter;
                    layoutManager.scrollToPosition(adapter != null ? adapter.positionOf(gridFragment.getViewModel().currentImage) : 0);
                }
                return;
            // Kind 18: launches the purchase-loading coroutine in the application scope on the
            // main dispatcher, passing it the intent pair and the dialog action.
            case 18:

                PooledDispatcher defaultDispatcher = DispatcherSet.defaultDispatcher;

                CoroutineLauncher.launch(ApplicationClass.appScope, MainDispatcherHolder.dispatcher, 0, new PurchaseLoadCoroutine(   (IntentPair) this.target, (DialogAction) this.argument, null), 2);
                return;
            // Kind 19: asks the uploader to upload for the transport's context raised to HIGHEST
            // priority, swallowing any exception, then counts down the latch, so a waiting thread
            // is released whether or not the upload succeeded.
            case 19:

                ReportSender sender = ( ReportSender) this.target;
                sender.getClass();
                try {
                    TransportHandle handle = sender.transport;
                    DeliveryPriority deliveryPriority = DeliveryPriority.HIGHEST;
                    DeliveryContext deliveryContext = handle.context.withPriority(deliveryPriority);
                    TransportRuntimeHolder.getInstance().uploader.upload(deliveryContext, 1);
                } catch (Exception unused) {
                }
                ((CountDownLatch) this.argument).countDown();
                return;
            // Kind 20: applies the stored rectangle to the view through
            // TransitionSupport.setBounds.
            case 20:
                TransitionSupport.setBounds((Rect) this.argument, (View) this.target);
                return;
            // Every kind other than 0 to 8 and 10 to 20 lands here, including 9. For each effect
            // it applies the operation's final state to its fragment's view within the container,
            // skipping fragments whose view is null.
            default:
                EffectsController effectsController = (EffectsController) this.target;

                Intrinsics.checkNotNullParameter(effectsController, "this$0");
                ViewGroup container = (ViewGroup) this.argument;

                Intrinsics.checkNotNullParameter(container, "$container");
                Iterator effectIterator = effectsController.effects.iterator();
                while (effectIterator.hasNext()) {
                    PendingOperation operation = (PendingOperation) ((EffectInfo) effectIterator.next()).operation;
                    View view = operation.fragment.view;
                    if (view != null) {
                       ViewStateApplier.apply(operation.finalState, view, container);
                    }
                }
                return;
        }
    }
}

/*
 * Runs one action, chosen by kind, each time run() is called. Each branch casts target to the type
 * that branch needs, so a kind paired with the wrong target throws ClassCastException. Kinds 1, 8
 * and 10 return a newly built object, and every other branch returns VoidResult.VALUE. Two
 * branches drive background work: kind 3 cancels scheduled jobs, resets stored work and
 * reschedules it, and kind 2 enqueues a chain of work. Any kind without its own case, such as 5,
 * takes the default branch, which restarts location updates.
 */
package app.tasks;

import apicalls.ApiCallBuilder;
import apicalls.ApiDispatcher;
import apicalls.HandleKey;
import apicalls.ListenerHandle;
import apicalls.PendingRegistration;
import apicalls.RegistrationMessage;
import apicalls.RegistrationPair;

import sqlite.SharedStatement;

import sqlitedb.CompiledStatement;

import validation.Guard;

import support.WorkEnqueuer;

import lang.VoidResult;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.U_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.w_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.Vn;
import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.location.LocationRequest;
import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.activities.SettingsActivity;
import com.map.timestampcamera.imagegallery.ImageGalleryActivity;

import worker.JobChain;
import worker.JobManager;
import worker.SchedulerRunner;

import executors.BackgroundExecutor;

import enqueue.EnqueueRunner;

import jobs.JobSchedulerHelper;
import jobs.JobSchedulers;

import app.stamps.MessagePrompt;

import async.CompletionSource;
import async.PendingTask;
import async.TaskExecutors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import components.UnregisterCall;
import components.WorkSpecQueries;

import app.camera.SettingsFragment;
import app.camera.CameraFragment;

import screens.EventScreen;
import screens.ScreenEvent;

import fragments.BaseFragment;

import app.settings.LocationUpdateCallback;
import app.settings.LocationHelper;
import app.settings.ModelOwner;

import app.collect.PermissionResultHandler;

import reflect.PropertyRef;

import checks.NullChecks;

import callbacks.Task;

import clients.ApiClient;

import positioning.LocationClient;

import features.FeatureSet;

import updates.RequestUpdatesCall;

import adapters.ListenerAdapter;

import utils.CallbackFunction;

/** Runs one of several small actions, selected by {@code kind}, on {@code target}. */
public final class TaskRunner implements Task {
    /**
     * Picks the branch in run(); it is fixed at construction, so a given runner always repeats the
     * same action.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in the branch that kind selects.
     */
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object run() {
        switch (kind) {
            case 0: {
                // Hands the object returned by j() a new LifecycleCallback of kind 0 that wraps
                // this same holder.
                RegistryHolder ra = (RegistryHolder) target;
                ra.j().a(new LifecycleCallback(0, ra));
                return VoidResult.VALUE;
            }
            case 10: {
                ModelOwner activity = (ModelOwner) target;
                return new w_2(activity);
            }
            case 9: {
                ((EventScreen) target).getModel().post(ScreenEvent.DEFAULT);
                return VoidResult.VALUE;
            }
            case 8: {
                int marker = ImageGalleryActivity.classMarker;
                Context context = (ImageGalleryActivity) target;
                // checkExpression below throws if getString gave back null, so MessagePrompt is
                // always built with a string.
                String string = context.getString(2131886458);
                NullChecks.checkExpression(string, "getString(...)");
                return new MessagePrompt(context, string);
            }
            case 7: {
                PropertyRef[] permissionResults =
                        PermissionResultHandler.properties;
                // The target must be a SettingsFragment, and checkParameter throws when it is
                // null.
                BaseFragment activity = (SettingsFragment) target;
                NullChecks.checkParameter(activity, "<this>");
                // Opens the system app-details screen for this package, with the package name
                // passed as a "package" URI.
                Intent intent =
                        new Intent(
                                "android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(
                        android.net.Uri.fromParts(
                                "package", activity.requireContext().getPackageName(), null));
                activity.startActivityForResult(intent, 4);
                return VoidResult.VALUE;
            }
            case 6: {
                // requireContext throws if the fragment is not attached, so this kind must run
                // while the camera fragment is attached.
                PermissionResultHandler.handleResult(((CameraFragment) target).requireContext());
                return VoidResult.VALUE;
            }
            case 4: {
                int marker = SettingsActivity.classMarker;
                ((SettingsActivity) target).invalidateOptionsMenu();
                return VoidResult.VALUE;
            }
            case 3: {
                JobManager m = (JobManager) target;
                m.getClass();
                int sdkInt = Build.VERSION.SDK_INT;
                String str = JobSchedulerHelper.TAG;
                Context context = m.context;
                // On API 34 and above, cancelAll runs on the helper's scheduler first; the per-job
                // cancels below run on every API level.
                if (sdkInt >= 34) JobSchedulers.getScheduler(context).cancelAll();
                JobScheduler jobScheduler =
                        (JobScheduler) context.getSystemService("jobscheduler");
                // Each pending job the helper returns is cancelled by id, and a null or empty list
                // skips the loop.
                ArrayList list = JobSchedulerHelper.getPendingJobs(context, jobScheduler);
                if (list != null && !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        JobSchedulerHelper.cancelJob(
                                jobScheduler,
                                ((JobInfo) it.next()).getId());
                    }
                }
                WorkDatabase workDatabase = m.database;
                WorkSpecQueries queries = workDatabase.u();
                WorkDatabase database = queries.database;
                database.b();
                // The statement borrowed from the shared statement is released in the outer
                // finally, so it is returned even when the update or the transaction calls throw.
                SharedStatement statement = queries.resetStatement;
                CompiledStatement compiled = statement.acquire();
                try {
                    database.c();
                    try {
                        // p() is reached only if executeUpdate returns normally, while k() runs in
                        // the inner finally either way.
                        compiled.executeUpdate();
                        database.p();
                    } finally {
                        database.k();
                    }
                } finally {
                    statement.release(compiled);
                }
                // Rescheduling runs only after the reset has finished, so it works from the
                // updated stored state.
                SchedulerRunner.scheduleAll(m.executor, workDatabase, m.schedulers);
                return VoidResult.VALUE;
            }
            case 2: {
                JobChain o = (JobChain) target;
                String str = EnqueueRunner.TAG;
                // A chain that loops back on itself is rejected before the database is touched,
                // and the message includes the chain.
                if (JobChain.hasCycles(o, new HashSet<>())) {
                    throw new IllegalStateException("WorkContinuation has cycles (" + o + ")");
                }
                JobManager r = o.manager;
                WorkDatabase workDatabase = r.database;
                BackgroundExecutor executor = r.executor;
                // Enqueueing and processing share one c()/p()/k() bracket, and p() is skipped if
                // either step throws.
                workDatabase.c();
                boolean needsScheduling;
                try {
                    WorkEnqueuer.enqueue(workDatabase, executor, o);
                    needsScheduling = EnqueueRunner.process(o);
                    workDatabase.p();
                } finally {
                    workDatabase.k();
                }
                // Scheduling happens after k(), and only when process reported work that needs it.
                if (needsScheduling) {
                    SchedulerRunner.scheduleAll(executor, r.database, r.schedulers);
                }
                return VoidResult.VALUE;
            }
            case 1: {
                return U_2.f((e0_2) target);
            }
            default: {
                LocationHelper locationHelper = (LocationHelper) target;
                ApiClient apiClient = locationHelper.locationClient;
                apiClient.getClass();
                // The first call is sent with method key 2414, and its result is delivered to a
                // ListenerAdapter that forwards to CallbackFunction 7 on the helper.
                ApiCallBuilder builder = ApiCallBuilder.builder();
                builder.features = FeatureSet.REQUIRED;
                builder.methodKey = 2414;
                PendingTask pendingTask = apiClient.execute(0, builder.build());
                CallbackFunction callback = new CallbackFunction(7, locationHelper);
                ListenerAdapter listenerAdapter = new ListenerAdapter(24, callback);
                pendingTask.getClass();
                pendingTask.addListener(TaskExecutors.DEFAULT, listenerAdapter);
                LocationClient locationClient = locationHelper.locationClient;
                LocationUpdateCallback locationCallback = locationHelper.locationCallback;
                // The helper's callback is passed to removeUpdates before it is wrapped in a new
                // ListenerHandle below for a fresh registration.
                locationClient.removeUpdates(locationCallback);
                LocationRequest locationRequest = LocationHelper.createLocationRequest();
                // Callbacks go to the main looper; if that is null, the calling thread's looper is
                // used, and Guard throws when neither exists.
                Looper mainLooper = Looper.getMainLooper();
                if (mainLooper == null) {
                    mainLooper = Looper.myLooper();
                    Guard.notNull(mainLooper, "invalid null looper");
                }
                String simpleName = LocationUpdateCallback.class.getSimpleName();
                ListenerHandle listenerHandle =
                        new ListenerHandle(mainLooper, locationCallback, simpleName);
                A1_2 unregisterFunction = new A1_2(locationClient, listenerHandle);
                RequestUpdatesCall registerFunction =
                        new RequestUpdatesCall(unregisterFunction, locationRequest);
                // Vn gathers the register and unregister functions, the handle, an enabled flag
                // and method key 2436, and the checks that follow reject a missing unregister
                // function, holder or key.
                Vn vn = new Vn();
                vn.a = true;
                vn.c = registerFunction;
                vn.d = unregisterFunction;
                vn.e = listenerHandle;
                vn.b = 2436;
                Guard.check("Must set unregister function", ((A1_2) vn.d) != null);
                Guard.check("Must set holder", ((ListenerHandle) vn.e) != null);
                HandleKey key = (HandleKey) ((ListenerHandle) vn.e).key;
                Guard.notNull(key, "Key must not be null");
                ListenerHandle holder = (ListenerHandle) vn.e;
                boolean enabled = vn.a;
                int methodKey = vn.b;
                A1_2 registration = new A1_2(vn, holder, enabled, methodKey);
                UnregisterCall unregisterCall = new UnregisterCall(vn, key);
                // The holder's key is read again here, and a null key means the listener was
                // already released.
                Guard.notNull((HandleKey) holder.key, "Listener has already been released.");
                ApiDispatcher dispatcher = locationClient.dispatcher;
                dispatcher.getClass();
                // The CompletionSource is tracked against the client under the same method key, so
                // it can be settled once the registration message is handled.
                CompletionSource completionSource = new CompletionSource();
                dispatcher.trackCall(completionSource, methodKey, locationClient);
                RegistrationPair pair = new RegistrationPair(registration, unregisterCall);
                PendingRegistration pending = new PendingRegistration(pair, completionSource);
                // The call id is read from the counter at this moment and travels inside the
                // message.
                int callId = dispatcher.callCounter.get();
                RegistrationMessage message = new RegistrationMessage(pending, callId, locationClient);
                Handler handler = dispatcher.handler;
                // The registration is sent as message 8 to the dispatcher's handler and runs later
                // on that handler's thread, so run() returns before the registration takes effect.
                handler.sendMessage(handler.obtainMessage(8, message));
                return VoidResult.VALUE;
            }
        }
    }
}

/*
 * Packs many small callback roles into one class, DispatchWrapper, whose kind and target are set
 * at construction and decide which role an instance plays. Each interface method casts target to
 * the type its role needs, so an instance answers correctly only through the methods of its own
 * role. Only create, onComplete and toString branch on kind; the other methods rely on the type of
 * target alone. The roles cover a location request sent over a binder, consent-source bookkeeping,
 * app set ID error mapping, crash report sending, list layout and fling helpers, content-info
 * building, WebView provider bridging, Gson EnumMap construction, measurement log routing and
 * pinch zoom.
 */
package app.common;

/*
 * Moved out of DispatchWrapper (kept out of the build, build-excluded.txt group 1): the library roles
 * of the switch class, and notifyListener (the body of the app's LocationCallback, which waits for
 * its location classes). DispatchWrapper keeps the class shell and onResult (now onUpgraded).
 */

import app.accessibility.ViewCommand;
import app.appset.AppSetClient;
import app.base.ServiceComponent;
import app.binder.ParcelHelper;
import app.binder.ServiceProxy;
import app.compat.ContentInfoHelper;
import app.core.ClientCall;
import app.core.WebViewFactory;
import app.crash.CrashController;
import app.crash.CrashHandlerTask;
import app.data.StoreWrapper;
import app.di.ApplicationHolder;
import app.emoji.EmojiWatcher;
import app.emoji.SpanEditableFactory;
import app.factory.ComponentFactory;
import app.functions.EventCallback;
import app.gms.BaseClient;
import app.inject.ValueProvider;
import app.location.LocationClient;
import app.location.LocationRequestData;
import app.location.LocationServiceProxy;
import app.location.StatusCallback;
import app.measurement.ConsentSource;
import app.measurement.ConsentType;
import app.measurement.MeasurementComponent;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementService;
import app.menu.MenuModel;
import app.menu.MenuPresenterCallback;
import app.provider.ApplicationInstance;
import app.provider.InstanceFactory;
import app.provider.InstanceProvider;
import app.purchase.ListenerNotifier;
import app.recycler.BoundsCallback;
import app.recycler.ListLayout;
import app.recycler.ListLayoutParams;
import app.settings.LocationCallbackHolder;
import app.settings.LocationHelper;
import app.storage.StorageHandle;
import app.support.AppSetIdTask;
import app.support.EditTextEmojiHelper;
import app.taskutil.TaskFactory;
import app.tasks.PendingTask;
import app.tasks.SuccessStep;
import app.tasks.TaskContinuation;
import app.tasks.TaskSource;
import app.ui.ActivityDelegate;
import app.view.ContentBuilder;
import app.view.ContentInfoWrapper;
import app.view.FlingTarget;
import app.viewcompat.ContentInfoImpl;
import app.viewcompat.ResultListener;
import app.webkit.BoundaryReflection;
import app.zoom.ZoomController;

import android.app.Application;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.kd;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.map.timestampcamera.activities.SettingsActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Pairing a kind with another role's method fails at the cast of target with a ClassCastException,
 * or with a NullPointerException once a null target is dereferenced.
 */
public final class DispatchWrapper implements TaskContinuation, FlingTarget, BoundsCallback, ClientCall, ComponentFactory, ContentBuilder, InstanceFactory, WebViewFactory, ViewCommand, ResultListener, ObjectConstructor, ListenerNotifier, MenuPresenterCallback, SuccessStep {
    /**
     * The typed constructors fix it themselves (ClipData 6, EditText 29, WorkDatabase 28,
     * CrashHandlerTask 24, EnumMap 18); the others take it from the caller.
     */
    public final int kind;
    /**
     * Public and mutable, so it can be set after construction; the one-argument constructor leaves
     * it null for every kind except 12, 18 and 26.
     */
    public Object target;

    /**
     * Kinds 12, 18 and 26 start with an empty holder: an AtomicReference to null, an empty
     * ConsentType map, or a fresh PendingTask.
     */
    public DispatchWrapper(int i) {
        this.kind = i;
        switch (i) {
            case 12:
                this.target = new AtomicReference<>(null);
                return;
            case 18:
                this.target = new EnumMap<>(ConsentType.class);
                return;
            case 26:
                this.target = new PendingTask();
                return;
            // Any other kind keeps target null, so methods that read it see null unless the public
            // field is assigned from outside.
            default:
                return;
        }
    }

    public DispatchWrapper(int i, Object value) {
        this.kind = i;
        this.target = value;
    }

    /**
     * The middle argument is dropped; only kind and the third argument are kept.
     */
    public DispatchWrapper(int i, Object unused, Object value) {
        this.kind = i;
        this.target = value;
    }

    /**
     * Kind 6: target becomes the builder ContentInfoHelper.newBuilder makes from the clip and i,
     * and setExtras, setLinkUri, setFlags and build all work on that one builder.
     */
    public DispatchWrapper(ClipData clipData, int i) {
        this.kind = 6;
        this.target = ContentInfoHelper.newBuilder(clipData, i);
    }

    /**
     * Kind 29: attaches an EmojiWatcher to the field and swaps in the shared SpanEditableFactory;
     * target keeps the helper that holds both the field and its watcher.
     */
    public DispatchWrapper(EditText editText) {
        this.kind = 29;
        EditTextEmojiHelper helper = new EditTextEmojiHelper();
        helper.editText = editText;
        EmojiWatcher watcher = new EmojiWatcher(editText);
        helper.textWatcher = watcher;
        editText.addTextChangedListener(watcher);
        // Lazily creates the shared editable factory
        if (SpanEditableFactory.instance == null) {
            // The outer null test skips the lock once the factory exists; the inner test under the
            // lock stops two threads that both passed the outer test from each creating one.
            Object lock = SpanEditableFactory.lock;
            synchronized (lock) {
                if (SpanEditableFactory.instance == null) {
                    SpanEditableFactory factory = new SpanEditableFactory();
                    try {
                        // The class is looked up without being initialised; any failure is
                        // swallowed, watcherClass keeps its earlier value, and the factory is
                        // stored all the same.
                        SpanEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                SpanEditableFactory.class.getClassLoader());
                    } catch (Throwable e) {
                    }
                    SpanEditableFactory.instance = factory;
                }
            }
        }
        // Every EditText wrapped this way shares the one factory instance.
        editText.setEditableFactory(SpanEditableFactory.instance);
        this.target = helper;
    }

    public DispatchWrapper(WorkDatabase workDatabase) {
        this.kind = 28;
        this.target = workDatabase;
    }

    public DispatchWrapper(CrashHandlerTask task, String name) {
        this.kind = 24;
        this.target = task;
    }

    /**
     * Kind 18 from an existing map: the entries are copied into a new EnumMap, so later putConsent
     * or setConsentStatus calls leave the caller's map unchanged.
     */
    public DispatchWrapper(EnumMap map) {
        this.kind = 18;
        EnumMap copy = new EnumMap<>(ConsentType.class);
        this.target = copy;
        copy.putAll(map);
    }

    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public void accept(Object client, Object source) {
        // Sends one request in a single transact call with code 2, writing in order the interface
        // token, the StatusCallback around taskSource as a binder, the request, and a null binder.
        BaseClient baseClient = (LocationClient) client;
        TaskSource taskSource = (TaskSource) source;
        StatusCallback callback = new StatusCallback(taskSource);
        ServiceProxy proxy = (LocationServiceProxy) baseClient.getService();
        LocationRequestData request = (LocationRequestData) this.target;
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(proxy.descriptor);
        ParcelHelper.writeBinder(parcel, callback);
        // The 1 marks the following parcelable as present, the usual binder convention, and the
        // field order has to match what the service reads.
        parcel.writeInt(1);
        request.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(null);
        proxy.transact(parcel, 2);
    }

    @Override
    public Object create() {
        // Kind 8 builds an ApplicationInstance around the holder's application; every other kind
        // treats target as an InstanceProvider and returns what it creates.
        switch (this.kind) {
            case 8: {
                Application application = (Application) ((ApplicationHolder) this.target).application;
                return new ApplicationInstance(application);
            }
            default: {
                InstanceProvider provider = (InstanceProvider) this.target;
                // A null provider means none was ever given, so creation stops with
                // IllegalStateException instead of a NullPointerException further down.
                if (provider == null) {
                    throw new IllegalStateException();
                }
                return provider.create();
            }
        }
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        ((ActivityDelegate) this.target).checkCloseMenu(menu);
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The object the factory returns goes through BoundaryReflection.castTo so it can be
        // returned as a WebViewProviderBoundaryInterface.
        return (WebViewProviderBoundaryInterface) BoundaryReflection.castTo(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public boolean perform(View view) {
        // The next index is taken from the view passed in, e.g. current item 2 gives 3; the move
        // on the pager in target happens only when its P is true, yet true is returned either way.
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((kd) this.target).C;
        if (viewPager2.P) {
            viewPager2.c(nextItem, true);
        }
        return true;
    }

    @Override
    public ContentInfoWrapper build() {
        return new ContentInfoWrapper(new ContentInfoImpl(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public boolean startFling(float velocity) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int velocityY;
        int velocityX;
        // Velocity is cast to int, which truncates toward zero, and becomes the y velocity when
        // L.e() is true, otherwise the x velocity when L.d() is true. Example: 850.6f with L.e()
        // true gives (0, 850), while 0.7f gives (0, 0) and the method returns false without
        // touching the list.
        if (recyclerView.L.e()) {
            velocityY = (int) velocity;
            velocityX = 0;
        } else if (recyclerView.L.d()) {
            velocityX = (int) velocity;
            velocityY = 0;
        } else {
            velocityX = 0;
            velocityY = 0;
        }
        if (velocityX == 0 && velocityY == 0) {
            return false;
        }
        // Reached only with a non-zero velocity; q0 runs first, and J's boolean then becomes the
        // result.
        recyclerView.q0();
        return recyclerView.J(velocityX, velocityY, 0, Integer.MAX_VALUE);
    }

    @Override
    public Object get() {
        // Each call asks the provider again and wraps its handle in a new StoreWrapper, so every
        // caller gets a distinct wrapper.
        StorageHandle handle = (StorageHandle) ((ValueProvider) this.target).get();
        return new StoreWrapper(handle);
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryReflection.castTo(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public int getParentEnd() {
        ListLayout layout = (ListLayout) this.target;
        // End of the usable width: width 1080 with right padding 24 gives 1056.
        return layout.width - layout.getPaddingRight();
    }

    @Override
    public Object onComplete(PendingTask task) {
        // Kind 0 commits a state change; any other kind treats target as an AppSetIdTask and
        // remaps some failures.
        switch (this.kind) {
            case 0: {
                boolean successful = task.isSuccessful();
                StateTransitionTask transition = (StateTransitionTask) this.target;
                // The orchestrator moves to targetState when the task succeeded, or after a
                // failure when enabled is set; in both cases the same task is passed on.
                if (successful || transition.enabled) {
                    transition.orchestrator.currentState = transition.targetState;
                }
                return task;
            }
            default: {
                AppSetIdTask request = (AppSetIdTask) this.target;
                // Only failed, non-canceled tasks holding an ApiException are inspected;
                // successes, cancellations and other exceptions return the task as it is.
                if (!task.isSuccessful() && !task.canceled) {
                    Exception exception = task.getException();
                    if (exception instanceof ApiException) {
                        int statusCode = ((ApiException) exception).x.x;
                        // Statuses 43001, 43002, 43003 and 17 fall back to the fallback client's
                        // own request, 43000 and 15 become failed tasks with readable messages,
                        // and any other status keeps the original failure. Example: status 15
                        // yields the timed-out message.
                        if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                            if (statusCode == 43000) {
                                task = TaskFactory.failed(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                            } else if (statusCode == 15) {
                                task = TaskFactory.failed(new Exception("The operation to get app set ID timed out. Please try again later."));
                            }
                        } else {
                            task = ((AppSetClient) request.fallbackClient).requestInfo();
                        }
                    }
                }
                return task;
            }
        }
    }

    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ListLayoutParams) view.getLayoutParams();
        // The start edge includes the margin: decorated left 100 with left margin 16 gives 84.
        return ListLayout.getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public float getScrollFactor() {
        RecyclerView recyclerView = (RecyclerView) this.target;
        float factor;
        // Returns the negated factor for whichever axis L reports, checking e() before d(); when
        // both are false the factor is 0.
        if (recyclerView.L.e()) {
            factor = recyclerView.A0;
        } else {
            if (!recyclerView.L.d()) {
                return 0.0f;
            }
            factor = recyclerView.z0;
        }
        return -factor;
    }

    @Override
    public void notifyListener(Object listener) {
        // Only the last element of the result's list reaches the listener, or null when the list
        // is empty; a missing listener skips that call but not the removal below.
        LocationCallbackHolder holder = (LocationCallbackHolder) listener;
        LocationResult locationResult = (LocationResult) this.target;
        LocationHelper locationHelper = holder.helper;
        EventCallback locationInfo = locationHelper.listener;
        if (locationInfo != null) {
            List list = locationResult.x;
            locationInfo.invoke(list.isEmpty() ? null : list.get(list.size() - 1));
        }
        // Without continuous set, the holder is unregistered after this first delivery, so the
        // request yields a single update.
        if (!locationHelper.continuous) {
            locationHelper.client.removeUpdates(holder);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        // When the window has no callback nothing is told, but true is still returned.
        Window.Callback callback = ((ActivityDelegate) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public Object construct() {
        // Serves EnumMap fields: the declared type must be parameterized with a class key, e.g.
        // EnumMap<ConsentType, String> gives new EnumMap(ConsentType.class), while a raw EnumMap
        // or a type-variable key throws JsonIOException.
        Type type = (Type) this.target;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(keyType instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        return new EnumMap((Class) keyType);
    }

    @Override
    public View getChildAt(int i) {
        return ((ListLayout) this.target).getChildAt(i);
    }

    @Override
    public int getParentStart() {
        return ((ListLayout) this.target).getPaddingLeft();
    }

    @Override
    public void stopFling() {
        ((RecyclerView) this.target).q0();
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ListLayoutParams) view.getLayoutParams();
        return ListLayout.getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public String toString() {
        // Kind 18 writes "1" followed by one code per ConsentType in enum order; types never put
        // still add UNSET's code, so every ConsentType appears in the string.
        switch (this.kind) {
            case 18: {
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public PendingTask onSuccess(Object settings) {
        // A null settings object is logged and ends in an already completed task, so no reports
        // are sent.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return TaskFactory.completed(null);
        }
        CrashController controller = ((CrashHandlerTask) this.target).controller;
        // The pending-event log task is made first, then the report send on the background
        // worker's executor; the returned task stands for both.
        PendingTask[] tasks = new PendingTask[2];
        tasks[0] = CrashController.logPendingEvents(controller);
        tasks[1] = controller.reportCoordinator.sendReports(controller.backgroundWorker.executor, null);
        return TaskFactory.whenAll(Arrays.asList(tasks));
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    public void onScale(float factor, float focusX, float focusY) {
        ZoomController zoom = (ZoomController) this.target;
        // Stop zooming past the scale limits
        if (!(zoom.getScale() < zoom.maxScale) && !(factor < 1.0f) || !(zoom.getScale() > zoom.minScale) && !(factor > 1.0f)) {
            return;
        }
        zoom.matrix.postScale(factor, factor, focusX, focusY);
        zoom.applyMatrix();
    }

    // Picks the log channel for the level and monitoring flags, then logs the message with its arguments
    public void dispatchCall(int level, String message, List args, boolean monitored, boolean standard) {
        // The level becomes a zero-based index: level 1 picks debug, 2 the error channels, 4
        // verbose, 5 the warning channels, and any other level, 3 included, info; checkInitialized
        // runs on the log before each channel is read.
        int index = level - 1;
        ServiceComponent component = (MeasurementComponent) this.target;
        bb channel;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        MeasurementLog log = ((MeasurementService) component.service).log;
                        MeasurementService.checkInitialized(log);
                        channel = log.info;
                    } else if (monitored) {
                        MeasurementLog log = ((MeasurementService) component.service).log;
                        MeasurementService.checkInitialized(log);
                        channel = log.warningMonitored;
                    } else if (!standard) {
                        MeasurementLog log = ((MeasurementService) component.service).log;
                        MeasurementService.checkInitialized(log);
                        channel = log.warningNotMonitored;
                    } else {
                        MeasurementLog log = ((MeasurementService) component.service).log;
                        MeasurementService.checkInitialized(log);
                        channel = log.warning;
                    }
                } else {
                    MeasurementLog log = ((MeasurementService) component.service).log;
                    MeasurementService.checkInitialized(log);
                    channel = log.verbose;
                }
            } else if (monitored) {
                MeasurementLog log = ((MeasurementService) component.service).log;
                MeasurementService.checkInitialized(log);
                channel = log.errorMonitored;
            } else if (!standard) {
                MeasurementLog log = ((MeasurementService) component.service).log;
                MeasurementService.checkInitialized(log);
                channel = log.errorNotMonitored;
            } else {
                MeasurementLog log = ((MeasurementService) component.service).log;
                MeasurementService.checkInitialized(log);
                channel = log.error;
            }
        } else {
            MeasurementLog log = ((MeasurementService) component.service).log;
            MeasurementService.checkInitialized(log);
            channel = log.debug;
        }
        // Arguments are passed on by count: one goes to f, two to g, three to h, and zero or more
        // than three call e with the message alone, so every argument is dropped.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.e(message);
                    return;
                }
                channel.h(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            channel.g(args.get(0), args.get(1), message);
            return;
        }
        channel.f(args.get(0), message);
    }

    // Maps the numeric priority of a consent setting to its source
    public void setConsentStatus(ConsentType type, int priority) {
        // UNSET covers every priority not listed: 30 gives INITIALIZATION, -30 TCF, -20 and 0 both
        // API, -10 MANIFEST, and 10 stays UNSET. The put replaces any earlier source for the type.
        ConsentSource source = ConsentSource.UNSET;
        if (priority != -30) {
            if (priority != -20) {
                if (priority == -10) {
                    source = ConsentSource.MANIFEST;
                } else if (priority != 0) {
                    if (priority == 30) {
                        source = ConsentSource.INITIALIZATION;
                    }
                } else {
                    source = ConsentSource.API;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(type, source);
    }

    /**
     * Stores the source as given, replacing any earlier one, whereas setConsentStatus maps a
     * priority first.
     */
    public void putConsent(ConsentType type, ConsentSource source) {
        ((EnumMap) this.target).put(type, source);
    }
}

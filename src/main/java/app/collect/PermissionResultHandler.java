package app.collect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.activity.BaseActivity;
import app.binding.Provider;
import app.callbacks.AddStampTask;
import app.compat.ContextElements;
import app.compat.ListFactory;
import app.compat.PermissionChecker;
import app.concurrency.ContainerEventListener;
import app.concurrency.CoroutineLauncher;
import app.concurrency.CoroutineScope;
import app.concurrency.FontFormatDialog;
import app.datastore.CorruptionHandler;
import app.datastore.DataStoreFactory;
import app.datastore.DataStoreImpl;
import app.datastore.MigrationWrapper;
import app.delegates.DataStoreHolder;
import app.delegates.Defaults;
import app.delegates.ViewModelFactoryLambda;
import app.filestore.ProducerFactory;
import app.fragment.LocationFragment;
import app.fragment.ViewLifecycleOwner;
import app.functions.LocationInfo;
import app.handlers.ReplaceHandler;
import app.preferences.DataStore;
import app.reflect.PropertyRef;
import app.settings2.DialogShower;
import app.util.collections.Intrinsics;
import app.util.collections.PropertyOwner;
import app.util.collections.PropertyReference;
import app.util.collections.Reflections;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the app's DataStore, runtime permissions, and opening system screens.
 */
public abstract class PermissionResultHandler {
    public static final PropertyRef[] dataStoreProperties;
    public static final DataStoreHolder dataStoreHolder;

    static {
        // Property metadata for the dataStore accessor. Only index 0 exists; getDataStore reads
        // it.
        PropertyReference dataStoreProperty = new PropertyReference(PropertyOwner.NONE, PermissionResultHandler.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        Reflections.factory.getClass();
        dataStoreProperties = new PropertyRef[]{dataStoreProperty};
        // Created once at class load. The scope is never cancelled here, so it lasts as long as
        // the class.
        dataStoreHolder = new DataStoreHolder("time_stamp_camera_data_store", new Provider(26, new StoreCallbacks(0)), Defaults.INSTANCE, CoroutineLauncher.createScope(ContextElements.combine(FontFormatDialog.dispatcher, new ContainerEventListener())));
    }

    /**
     * Lazily builds the single store. The outer check skips the lock once the store exists. The
     * inner check under the lock keeps two threads from each building a store.
     */
    public static final DataStore getDataStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        DataStoreHolder DataStoreHolder = dataStoreHolder;
        PropertyRef property = dataStoreProperties[0];
        Intrinsics.checkNotNullParameter(property, "property");
        DataStore DataStore = DataStoreHolder.instance;
        if (DataStore == null) {
            synchronized (DataStoreHolder.lock) {
                if (DataStoreHolder.instance == null) {
                    // Uses the application context so the store never holds on to the caller's
                    // Activity or other short-lived context.
                    Context applicationContext = context.getApplicationContext();
                    CorruptionHandler CorruptionHandler = DataStoreHolder.corruptionHandler;
                    LocationInfo locationInfo = DataStoreHolder.migrationsProvider;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    List list = (List) locationInfo.invoke(applicationContext);
                    CoroutineScope coroutineScope = DataStoreHolder.scope;
                    ViewModelFactoryLambda viewModelFactoryLambda = new ViewModelFactoryLambda(0, applicationContext, DataStoreHolder);
                    Intrinsics.checkNotNullParameter(list, "migrations");
                    Intrinsics.checkNotNullParameter(coroutineScope, "scope");
                    ProducerFactory factory = new ProducerFactory(viewModelFactoryLambda, 1);
                    DataStoreFactory filestorage = new DataStoreFactory(factory);
                    // When no corruption handler is configured, a ReplaceHandler is used as the
                    // default.
                    if (CorruptionHandler == null) {
                        CorruptionHandler = new ReplaceHandler(17);
                    }
                    // The migrations from the provider are added as one wrapped entry.
                    List b = ListFactory.listOf(new MigrationWrapper(list, null));

                    DataStoreImpl DataStoreImpl = new DataStoreImpl(filestorage, b, CorruptionHandler, coroutineScope);
                    DataStore dataStore = new DataStore(DataStoreImpl);
                    // Set inside the lock. Callers that arrive later take the unlocked path and
                    // return this instance.
                    DataStoreHolder.instance = new DataStore(dataStore);
                }
                DataStore = DataStoreHolder.instance;
                Intrinsics.checkNotNull(DataStore);
            }
        }
        return DataStore;
    }

    /**
     * Returns true if some denied permission has no rationale to show, which Android reports once
     * further prompts are suppressed. iArr must be at least as long as strArr. An empty array
     * returns false.
     */
    public static final boolean isPermanentlyDenied(BaseActivity activity, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        boolean z = false;
        int length = strArr.length;
        for (int i = 0; i < length; i++) {
            // 0 means granted, so granted entries are skipped. The loop returns at the first
            // denied entry that has no rationale.
            if (iArr[i] != 0) {
                boolean showRationale = PermissionChecker.shouldShowRationale(activity, strArr[i]);
                z = !showRationale;
                if (!showRationale) {
                    return z;
                }
            }
        }
        return z;
    }

    /**
     * The observer fires once, then detaches. It is still bound to the owner's lifecycle until
     * that first value arrives.
     */
    public static final void observeOnce(LiveData liveData, ViewLifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        liveData.observe(owner, new SingleShotObserver(liveData, observer));
    }

    /**
     * Opens the system details screen for this package. NEW_TASK allows a non-Activity context to
     * start it, and NO_HISTORY keeps it off the back stack.
     */
    public static final void openAppSettings(Context context) {
        Intent intent =  new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    /**
     * A null uri sets only the image MIME type. If no app can view images, a toast is shown
     * instead of throwing.
     */
    public static final void openImageUri(Context context, Uri uri) {
        Intent intent = new Intent("android.intent.action.VIEW");
        if (uri != null) {
            intent.setDataAndType(uri, "image/*");
        } else {
            intent.setType("image/*");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            showToast(context, 2131886406);
        }
    }

    /**
     * Returns true only when every permission is already granted; an empty array also returns
     * true. Otherwise it returns false after either requesting the missing permissions directly
     * or, if any permission wants a rationale, showing a confirm dialog that carries the request.
     */
    public static final boolean requestPermissionsIfNeeded(Activity activity, int i, String[] strArr, int i2, AddStampTask AddStampTask) {
        ArrayList arrayList = new ArrayList();
        int length = strArr.length;
        boolean z = true;
        boolean z2 = false;
        for (int i3 = 0; i3 < length; i3++) {
            String str = strArr[i3];
            if (PermissionChecker.checkPermission(activity, str) != 0) {
                arrayList.add(strArr[i3]);
                z = false;
            }
            // The rationale is checked for every permission, including ones already granted.
            if (PermissionChecker.shouldShowRationale(activity, str)) {
                z2 = true;
            }
        }
        if (z) {
            return true;
        }
        if (!z2) {
            PermissionChecker.requestPermissions(activity, (String[]) arrayList.toArray(new String[0]), i2);
            return false;
        }
        DialogShower.showConfirmDialog(activity, i, AddStampTask, new PermissionRequest(activity, arrayList, i2, 0), 12);
        return false;
    }

    /**
     * Same flow as above for a fragment. Permission and rationale checks run against the
     * fragment's host activity, and the dialog gets no extra task.
     */
    public static final boolean requestFragmentPermissions(LocationFragment fragment, int i, String[] strArr, int i2) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        BaseActivity kotlinVersion = fragment.hostActivity();
        ArrayList arrayList = new ArrayList();
        int length = strArr.length;
        boolean z = true;
        boolean z2 = false;
        for (int i3 = 0; i3 < length; i3++) {
            String str = strArr[i3];
            if (PermissionChecker.checkPermission(kotlinVersion, str) != 0) {
                arrayList.add(strArr[i3]);
                z = false;
            }
            if (PermissionChecker.shouldShowRationale(kotlinVersion, str)) {
                z2 = true;
            }
        }
        if (z) {
            return true;
        }
        if (!z2) {
            fragment.requestPermissions(i2, (String[]) arrayList.toArray(new String[0]));
            return false;
        }
        DialogShower.showConfirmDialog(kotlinVersion, i, null, new PermissionRequest(fragment, arrayList, i2, 1), 28);
        return false;
    }

    public static void showFragmentToast(int i, LocationFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Toast.makeText(fragment.hostContext(), i, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a long toast. The message is a string resource id.
     */
    public static void showToast(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Toast.makeText(context, i, Toast.LENGTH_LONG).show();
    }
}

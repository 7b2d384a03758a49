/*
 * Static helpers around runtime permissions, the app's preferences store, one-shot LiveData
 * observation and opening system screens. The two request methods check each permission and return
 * true only when nothing is missing. Otherwise they either ask the system directly or, when any
 * permission wants a rationale, wrap the missing ones in a PermissionRequest and pass it to
 * DialogShower.showConfirmDialog, which can invoke it later. The request result arrives in the
 * Activity or Fragment callback, where isPermanentlyDenied tells whether a denial stuck, leaving
 * openAppSettings as the remaining route. The preferences store is built once by a Kotlin delegate
 * and read through getDataStore.
 */
package app.collect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import app.settings.DialogShower;
import com.map.timestampcamera.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.util.ArrayList;

public abstract class PermissionResultHandler {
    /**
     * Holds the single property reference that the delegate's getValue needs; index 0 is the
     * dataStore property.
     */
    public static final KProperty[] dataStoreProperties;
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> dataStoreHolder;

    static {
        PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(PermissionResultHandler.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        Reflection.property1(dataStoreProperty);
        dataStoreProperties = new KProperty[]{dataStoreProperty};
        // A corrupted store file is replaced with the empty preferences from StoreCallbacks(0),
        // and no migrations are supplied. Work runs on the IO dispatcher under a SupervisorJob, so
        // one failed child job does not cancel the scope.
        dataStoreHolder = PreferenceDataStoreDelegateKt.preferencesDataStore("time_stamp_camera_data_store", new ReplaceFileCorruptionHandler<>(new StoreCallbacks(0)), context -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    /**
     * The preferencesDataStore delegate lazily builds the single store. Its outer check skips the
     * lock once the store exists; the inner check under the lock keeps two threads from each
     * building a store.
     */
    public static final DataStore<Preferences> getDataStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return dataStoreHolder.getValue(context, dataStoreProperties[0]);
    }

    public static final boolean isPermanentlyDenied(Activity activity, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        boolean z = false;
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            // 0 is PackageManager.PERMISSION_GRANTED, so only denied entries are examined;
            // grantResults must be at least as long as permissions.
            if (grantResults[i] != 0) {
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                // After a denial, no rationale means the system will no longer show the prompt, so
                // the first such permission returns true. For permissions [CAMERA, AUDIO] with
                // results [0, -1] and no rationale for AUDIO, the result is true; input that is
                // all granted, or where every denied permission still has a rationale, returns
                // false.
                z = !showRationale;
                if (!showRationale) {
                    return z;
                }
            }
        }
        return z;
    }

    public static final void observeOnce(LiveData liveData, LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        // The wrapper delivers the first value the observer receives while the owner is active,
        // then unregisters itself.
        liveData.observe(owner, new SingleShotObserver(liveData, observer));
    }

    public static final void openAppSettings(Context context) {
        Intent intent =  new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets a non-Activity context start the settings screen; NO_HISTORY keeps that
        // screen off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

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
            showToast(context, R.string.no_app_to_view);
        }
    }

    public static final boolean requestPermissionsIfNeeded(Activity activity, int messageId, String[] permissions, int requestCode, Function0 negativeAction) {
        ArrayList missing = new ArrayList();
        int length = permissions.length;
        boolean z = true;
        boolean z2 = false;
        for (int i3 = 0; i3 < length; i3++) {
            String str = permissions[i3];
            if (ContextCompat.checkSelfPermission(activity, str) != 0) {
                missing.add(permissions[i3]);
                z = false;
            }
            // Rationale is checked for every permission, granted ones included; an empty
            // permissions array leaves z true and returns true.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, str)) {
                z2 = true;
            }
        }
        if (z) {
            return true;
        }
        if (!z2) {
            ActivityCompat.requestPermissions(activity, (String[]) missing.toArray(new String[0]), requestCode);
            return false;
        }
        // Example: CAMERA granted and STORAGE missing with a rationale due gives missing [STORAGE]
        // and shows the dialog. The system request happens only if the PermissionRequest is
        // invoked, and false is returned either way.
        DialogShower.showConfirmDialog(activity, messageId, negativeAction, new PermissionRequest(activity, missing, requestCode, 0), 12);
        return false;
    }

    public static final boolean requestFragmentPermissions(Fragment fragment, int messageId, String[] permissions, int requestCode) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Activity activity = fragment.requireActivity();
        ArrayList missing = new ArrayList();
        int length = permissions.length;
        boolean z = true;
        boolean z2 = false;
        for (int i3 = 0; i3 < length; i3++) {
            String str = permissions[i3];
            if (ContextCompat.checkSelfPermission(activity, str) != 0) {
                missing.add(permissions[i3]);
                z = false;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, str)) {
                z2 = true;
            }
        }
        if (z) {
            return true;
        }
        if (!z2) {
            // Requesting through the fragment routes the result to the fragment's callback, while
            // the checks above use the host activity.
            fragment.requestPermissions((String[]) missing.toArray(new String[0]), requestCode);
            return false;
        }
        DialogShower.showConfirmDialog(activity, messageId, null, new PermissionRequest(fragment, missing, requestCode, 1), 28);
        return false;
    }

    public static void showFragmentToast(int messageId, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Toast.makeText(fragment.requireContext(), messageId, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, int messageId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
    }
}

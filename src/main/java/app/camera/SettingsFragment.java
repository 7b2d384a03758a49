/*
 * Hosts a settings screen whose five stamp panels, banner ad container and action label are
 * inflated in onCreateView and wired to one shared location text view model, an ad manager, and
 * this fragment as their container callback. The view model is scoped to the fragment, and a
 * periodic refresh coroutine is launched on it each time the view is built. Location requests go
 * through requestLocationPermission into a lazily made LocationHelper. Permission results and
 * returns from the system settings screen loop back into that same request. Images picked under
 * request code 1 are decoded with Glide into the image stamp panel, and the ad manager follows the
 * fragment's pause, resume, stop and view destruction.
 */
package app.camera;

import app.util.collections.i_2;
import app.compat.ViewBinder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;


import actions.ClickAction;
import app.ads.AdManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.settings.DialogShower;
import app.settings.ErrorReporter;
import app.settings.LocationHelper;

import app.camera.work.LocationTextViewModel;
import app.camera.work.PeriodicRefresh;

import app.collect.PermissionResultHandler;

import app.stamps.StampBitmapCallback;


import callbacks.ContainerEventCallback;
import callbacks.LocationRequestHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.map.timestampcamera.activities.SettingsActivity;
import com.map.timestampcamera.customview.StampLayout;

import databinding.FragmentSettingsBinding;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import pages.ColorPickerDialog;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

/**
 * Registered as ContainerEventCallback on all five stamp panels and as LocationRequestHelper on
 * the location panel alone; every field below except the view model lazy stays null until
 * onCreateView has run.
 */
public final class SettingsFragment extends Fragment implements ContainerEventCallback, LocationRequestHelper {
    /**
     * Null until onCreateView assigns it; every read checks it and ends in a throw while it is
     * still null.
     */
    public FragmentSettingsBinding binding;
    /**
     * Created in onCreateView from the host activity; the lifecycle overrides skip it while null,
     * so their calls before the first view do nothing extra.
     */
    public AdManager adManager;
    /**
     * Built in the constructor but resolved only on the first getLocationTextViewModel call, from
     * this fragment's ViewModelStore, so every panel shares one instance and it outlives view
     * recreation.
     */
    public final Lazy viewModel;
    /**
     * Made in onCreateView, or earlier by requestLocationPermission if that runs first; it stays
     * null when its constructor throws inside that method.
     */
    public LocationHelper locationHelper;

    public SettingsFragment() {
        super();
        final kotlin.reflect.KClass<LocationTextViewModel> kClass = Reflection.getOrCreateKotlinClass(LocationTextViewModel.class);
        // Only method references are captured here; no store or factory is touched until the first
        // getValue, which is why this works before the fragment is attached.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kClass, this::getViewModelStore, this::getDefaultViewModelCreationExtras, this::getDefaultViewModelProviderFactory);
    }

    /**
     * For request code 1, only RESULT_OK (-1) with a non-null URI does anything; a cancelled pick,
     * a null intent or an intent without data leaves the image panel unchanged, and codes other
     * than 1, 3, 4 and 6 are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Request code 1 returns an image URI; codes 3, 4 and 6 retry the location request.
        if (requestCode != 1) {
            if (requestCode == 6 || requestCode == 3 || requestCode == 4) {
                this.requestLocationPermission();
                return;
            }
        } else if (resultCode == -1) {
            final FragmentSettingsBinding binding = this.binding;
            if (binding == null) {
                i_2.h("binding");
                throw null;
            }
            Uri uri;
            if (data == null) {
                uri = null;
            } else {
                uri = data.getData();
            }
            // The image panel is the one that receives the picked picture.
            final StampLayout stampLayout = (StampLayout) binding.imageStampLayout;
            if (uri != null) {
                final RequestManager requestManager = Glide.with(stampLayout.getContext());
                requestManager.getClass();
                final RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().load(uri);
                final Context context = stampLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The display width is passed for both int arguments of StampBitmapCallback, e.g.
                // 1080 and 1080 on a screen 1080 pixels wide.
                final int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
                final Context context2 = stampLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // Glide loads the URI asynchronously and delivers the decoded Bitmap to the
                // StampBitmapCallback built around stampLayout.
                requestBuilder.into(new StampBitmapCallback(stampLayout, widthPixels, context2.getResources().getDisplayMetrics().widthPixels, 1));
                return;
            }
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final boolean isSettingsActivity = activity instanceof SettingsActivity;
    }

    @Override
    public final void onAttach(final android.content.Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof SettingsActivity) {
            final SettingsActivity settingsActivity = (SettingsActivity) m();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to viewGroup, as Fragment.onCreateView expects; the fragment
        // framework attaches the returned root itself.
        final View inflate = layoutInflater.inflate(2131492934, viewGroup, false);
        // viewId always holds the id currently being looked up, so when a lookup returns null the
        // exception at the end names that exact view; e.g. if the first StampLayout is found but
        // the FrameLayout is not, the message carries the FrameLayout's resource name.
        int viewId = 2131296454;
        final StampLayout stampLayout = (StampLayout) ViewBinder.findChildView(inflate, 2131296454);
        if (stampLayout != null) {
            viewId = 2131296552;
            final FrameLayout frameLayout = (FrameLayout) ViewBinder.findChildView(inflate, 2131296552);
            if (frameLayout != null) {
                viewId = 2131296686;
                final StampLayout stampLayout2 = (StampLayout) ViewBinder.findChildView(inflate, 2131296686);
                if (stampLayout2 != null) {
                    viewId = 2131296687;
                    final StampLayout stampLayout3 = (StampLayout) ViewBinder.findChildView(inflate, 2131296687);
                    if (stampLayout3 != null) {
                        viewId = 2131296890;
                        final StampLayout stampLayout4 = (StampLayout) ViewBinder.findChildView(inflate, 2131296890);
                        if (stampLayout4 != null) {
                            viewId = 2131296977;
                            final StampLayout stampLayout5 = (StampLayout) ViewBinder.findChildView(inflate, 2131296977);
                            if (stampLayout5 != null) {
                                viewId = 2131297047;
                                final TextView textView = (TextView) ViewBinder.findChildView(inflate, 2131297047);
                                if (textView != null) {
                                    // Arguments go to FragmentSettingsBinding in lookup order: the
                                    // root ScrollView, then the seven child views.
                                    this.binding = new FragmentSettingsBinding((ScrollView) inflate, stampLayout, frameLayout, stampLayout2, stampLayout3, stampLayout4, stampLayout5, textView);
                                    final LocationTextViewModel locationTextViewModel = this.getLocationTextViewModel();
                                    // Launched in the view model's scope, not a view scope, so the
                                    // refresh runs until the view model is cleared rather than
                                    // ending with this view.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(locationTextViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PeriodicRefresh(locationTextViewModel).run(continuation));
                                    // Both helpers take the host activity, so requireActivity
                                    // throws here if the fragment is not attached.
                                    this.adManager = new AdManager(this.U());
                                    this.locationHelper = new LocationHelper(this.U());
                                    final AdManager adManager = this.adManager;
                                    if (adManager != null) {
                                        final FragmentSettingsBinding binding = this.binding;
                                        if (binding == null) {
                                            i_2.h("binding");
                                            throw null;
                                        }
                                        ((StampLayout) binding.firstStampLayout).setAdManager(adManager);
                                        final FragmentSettingsBinding binding2 = this.binding;
                                        if (binding2 == null) {
                                            i_2.h("binding");
                                            throw null;
                                        }
                                        ((StampLayout) binding2.locationStampLayout).setAdManager(adManager);
                                        final FragmentSettingsBinding binding3 = this.binding;
                                        if (binding3 == null) {
                                            i_2.h("binding");
                                            throw null;
                                        }
                                        ((StampLayout) binding3.secondStampLayout).setAdManager(adManager);
                                        final FragmentSettingsBinding binding4 = this.binding;
                                        if (binding4 == null) {
                                            i_2.h("binding");
                                            throw null;
                                        }
                                        ((StampLayout) binding4.imageStampLayout).setAdManager(adManager);
                                        final FragmentSettingsBinding binding5 = this.binding;
                                        if (binding5 == null) {
                                            i_2.h("binding");
                                            throw null;
                                        }
                                        ((StampLayout) binding5.lastStampLayout).setAdManager(adManager);
                                    }
                                    final FragmentSettingsBinding binding6 = this.binding;
                                    if (binding6 == null) {
                                        i_2.h("binding");
                                        throw null;
                                    }
                                    ((StampLayout) binding6.firstStampLayout).bind(this.getLocationTextViewModel(), this.getViewLifecycleOwner());
                                    final FragmentSettingsBinding binding7 = this.binding;
                                    if (binding7 == null) {
                                        i_2.h("binding");
                                        throw null;
                                    }
                                    ((StampLayout) binding7.secondStampLayout).bind(this.getLocationTextViewModel(), this.getViewLifecycleOwner());
                                    final FragmentSettingsBinding binding8 = this.binding;
                                    if (binding8 == null) {
                                        i_2.h("binding");
                                        throw null;
                                    }
                                    ((StampLayout) binding8.locationStampLayout).bind(this.getLocationTextViewModel(), this.getViewLifecycleOwner());
                                    final FragmentSettingsBinding binding9 = this.binding;
                                    if (binding9 == null) {
                                        i_2.h("binding");
                                        throw null;
                                    }
                                    ((StampLayout) binding9.imageStampLayout).bind(this.getLocationTextViewModel(), this.getViewLifecycleOwner());
                                    final FragmentSettingsBinding binding10 = this.binding;
                                    if (binding10 == null) {
                                        i_2.h("binding");
                                        throw null;
                                    }
                                    ((StampLayout) binding10.lastStampLayout).bind(this.getLocationTextViewModel(), this.getViewLifecycleOwner());
                                    final FragmentSettingsBinding binding11 = this.binding;
                                    if (binding11 == null) {
                                        i_2.h("binding");
                                        throw null;
                                    }
                                    ((StampLayout) binding11.firstStampLayout).setContainerEventCallback(this);
                                    final FragmentSettingsBinding binding12 = this.binding;
                                    if (binding12 == null) {
                                        i_2.h("binding");
                                        throw null;
                                    }
                                    ((StampLayout) binding12.secondStampLayout).setContainerEventCallback(this);
                                    final FragmentSettingsBinding binding13 = this.binding;
                                    if (binding13 == null) {
                                        i_2.h("binding");
                                        throw null;
                                    }
                                    ((StampLayout) binding13.locationStampLayout).setContainerEventCallback(this);
                                    final FragmentSettingsBinding binding14 = this.binding;
                                    if (binding14 == null) {
                                        i_2.h("binding");
                                        throw null;
                                    }
                                    ((StampLayout) binding14.imageStampLayout).setContainerEventCallback(this);
                                    final FragmentSettingsBinding binding15 = this.binding;
                                    if (binding15 == null) {
                                        i_2.h("binding");
                                        throw null;
                                    }
                                    ((StampLayout) binding15.lastStampLayout).setContainerEventCallback(this);
                                    final FragmentSettingsBinding binding16 = this.binding;
                                    if (binding16 == null) {
                                        i_2.h("binding");
                                        throw null;
                                    }
                                    ((StampLayout) binding16.locationStampLayout).setLocationRequestHelper(this);
                                    final FragmentSettingsBinding binding17 = this.binding;
                                    if (binding17 == null) {
                                        i_2.h("binding");
                                        throw null;
                                    }
                                    final ScrollView root = (ScrollView) binding17.rootView;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns viewId into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * adManager is not cleared here, so a later onCreateView replaces it with a new instance.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.onDestroyView();
        }
    }

    /**
     * Each lifecycle forwarder calls super first, then the ad manager, and does nothing more if
     * onCreateView never ran.
     */
    @Override
    public final void onPause() {
        super.onPause();
        final AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.onPause();
        }
    }

    /**
     * Only request 1001 is handled. The live permission state is read instead of grantResults, so
     * holding either fine or coarse location leads to requestLocationPermission again.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (requestCode == 1001) {
            final AppCompatActivity activity = this.U();
            // Breaking out of the labeled block falls through to requestLocationPermission; the
            // returns inside skip it.
            granted:
            {
                // 0 is PackageManager.PERMISSION_GRANTED; fine location is checked first, but
                // either permission is enough.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    break granted;
                }
                if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    break granted;
                }
                // A confirm dialog is shown only when PermissionResultHandler reports a permanent
                // denial; any other denial returns without retrying.
                if (PermissionResultHandler.isPermanentlyDenied(this.U(), permissions, grantResults)) {
                    // The positive button opens the app's settings page (APPLICATION_DETAILS_SETTINGS for this package) for result 4.
                    DialogShower.showConfirmDialog(this.U(), 2131886185, null, () -> { startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", requireContext().getPackageName(), null)), 4); return kotlin.Unit.INSTANCE; }, 20);
                    return;
                }
                return;
            }
            this.requestLocationPermission();
        }
    }

    /**
     * Mirrors onPause; the ad manager resumes after the fragment itself.
     */
    @Override
    public final void onResume() {
        super.onResume();
        final AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.onResume();
        }
    }

    /**
     * Same forwarding pattern for stop.
     */
    @Override
    public final void onStop() {
        super.onStop();
        final AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.onStop();
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        final FragmentSettingsBinding binding = this.binding;
        if (binding == null) {
            i_2.h("binding");
            throw null;
        }
        ((TextView) binding.actionTextView).setOnClickListener(new ClickAction(8, this));
        final AdManager adManager = this.adManager;
        if (adManager != null) {
            final FragmentSettingsBinding binding2 = this.binding;
            if (binding2 != null) {
                // The banner is loaded into the FrameLayout container from the binding.
                adManager.loadBanner((FrameLayout) binding2.adContainer);
            } else {
                i_2.h("binding");
                throw null;
            }
        }
    }

    // Creates the location helper on demand and starts a location request; runtime failures are reported.
    public final void requestLocationPermission() {
        // Creating the helper here lets this method run even when onCreateView has not made one,
        // e.g. from a result callback.
        try {
            if (this.locationHelper == null) {
                this.locationHelper = new LocationHelper(this.U());
            }
            final LocationHelper locationHelper = this.locationHelper;
            // Cannot fail after the assignment above, since a throwing constructor jumps straight
            // to the catch.
            Intrinsics.checkNotNull(locationHelper);
            LocationHelper.requestLocationPermission(locationHelper, this);
        }
        catch (final RuntimeException ex) {
            // Only RuntimeException is caught; it is reported and the request is dropped, leaving
            // locationHelper null if its constructor threw.
            ErrorReporter.report(ex, true);
        }
    }

    /**
     * The first call resolves the lazy and needs the fragment attached, since the view model store
     * comes from its FragmentManager.
     */
    public final LocationTextViewModel getLocationTextViewModel() {
        return (LocationTextViewModel)this.viewModel.getValue();
    }

    /**
     * Starts the request before storing callback, so the helper exists by setCallback unless its
     * creation threw, in which case callback is dropped.
     */
    public final void setLocationInfo(final kotlin.jvm.functions.Function1 callback) {
        this.requestLocationPermission();
        final LocationHelper locationHelper = this.locationHelper;
        if (locationHelper != null) {
            locationHelper.setCallback(callback);
        }
    }

    /** The stamp panels' name for setLocationInfo: ask for a location fix, given to callback. */
    public final void requestLocation(final kotlin.jvm.functions.Function1 callback) {
        setLocationInfo(callback);
    }

    /** The location text dialog's name for setLocationInfo: a fix for the dialog's action. */
    public final void fetchLocation(final kotlin.jvm.functions.Function1 action) {
        setLocationInfo(action);
    }

    public final void showColorPicker(final ColorPickerDialog colorPicker) {
        // Skips the transaction while the host is finishing.
        if (!this.U().isFinishing()) {
            final androidx.fragment.app.FragmentManager fragmentManager = this.U().getSupportFragmentManager();
            fragmentManager.getClass();
            final androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Adds colorPicker to container 0 with no tag. The two true flags passed to e control
            // how the transaction is committed.
            transaction.add(0, colorPicker, null);
            // commitAllowingStateLoss lets this commit after the host saved its state; the
            // addition may then be missing when the activity is restored. A container id of 0 adds
            // the fragment without placing it in any view.
            transaction.commitAllowingStateLoss();
        }
    }

    /** The hosting activity, as the code above names requireActivity. */
    private AppCompatActivity U() {
        // The cast throws ClassCastException if the host is not an AppCompatActivity, and
        // requireActivity throws when detached.
        return (AppCompatActivity) requireActivity();
    }

    /** The attached activity, as the code above names getActivity. */
    private android.app.Activity m() {
        // Unlike U, this returns null instead of throwing when the fragment is detached.
        return getActivity();
    }
}

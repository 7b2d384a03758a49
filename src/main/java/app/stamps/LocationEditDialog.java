/*
 * Edits the location text a stamp shows: either the device's last location or a typed address,
 * plus four option checkboxes. onCreate inflates and binds the views. onStart moves a lazily made
 * lifecycle owner to STARTED, launches BindLocationTextCoroutine in its scope and wires the click
 * listeners, and onStop moves that owner to STOPPED. On save, onClick copies every field into a
 * new LocationText, fills in latitude and longitude from lastLocation or by geocoding the address,
 * and passes the result to SaveLocationTextCoroutine in the owner's scope. showLoading shows the
 * progress bar when location is enabled and asks the host SettingsFragment to fetch a location.
 */
package app.stamps;

import app.compat.LocationDialogBinding;
import app.compat.ViewBinder;

import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleRegistry;

import com.map.timestampcamera.pojo.LocationText;

import java.util.List;

import app.camera.SettingsFragment;
import app.callbacks.StampFunctionReference;
import app.settings.LocationHelper;
import app.settings.LifecycleRegistryOwner;
import callbacks.ContainerEventCallback;
import app.actions.DialogAction;
import app.actions.ClickAction;
import app.callbacks.TaskFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LocationEditDialog extends Dialog implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * Created on first use from a ContextInitializer built with the constructor's context and kind
     * 1.
     */
    public final Lazy contextLazy;
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Null until onCreate has found every required view. Each access checks for null and throws
     * through the Kotlin lateinit check, so no method that touches the views may run before
     * onCreate.
     */
    public LocationDialogBinding binding;
    /**
     * May be null, in which case showLoading does nothing. When it is set, showLoading casts it to
     * SettingsFragment, so any other ContainerEventCallback implementation fails there with
     * ClassCastException.
     */
    public final ContainerEventCallback host;
    /**
     * Lifecycle owner made on first use by TaskFactory(3). onStart and onStop drive its
     * LifecycleRegistry, and its lifecycleScope runs the bind and save coroutines.
     */
    public final Lazy viewModelLazy;
    /**
     * Read only when a save uses the current location. If it is null at that moment, the saved
     * LocationText gets no coordinates from it.
     */
    public Location lastLocation;
    /**
     * Starts as a fresh LocationText. onClick builds its own new instance for each save and leaves
     * this field as it is.
     */
    public LocationText locationText;
    /**
     * A single ClickAction (kind 6, bound to this dialog), shared by all four option checkboxes in
     * onStart.
     */
    public final ClickAction checkClickListener;

    public LocationEditDialog(Context context, ContainerEventCallback containerEventCallback, kotlin.jvm.functions.Function1 adScrollListener) {
        // Passes a theme resource to Dialog. The lazies below are only declared here; nothing is
        // built until the first getValue.
        super(context, 2131951916);
        this.host = containerEventCallback;
        this.callback = adScrollListener;
        this.locationText = new LocationText();
        ContextInitializer contextInitializer = new ContextInitializer(context, 1);
        this.contextLazy = LazyKt.lazy(contextInitializer);
        this.viewModelLazy = LazyKt.lazy(new TaskFactory(3));
        this.checkClickListener = new ClickAction(6, this);
    }

    /**
     * Makes two separate host checks. The progress bar is shown only when a LocationHelper exists
     * and reports location enabled. fetchLocation is requested whenever host is non-null, with a
     * DialogAction of kind 2 bound to this dialog.
     */
    public final void showLoading() {
        ContainerEventCallback host2 = this.host;
        if (host2 != null) {
            LocationHelper locationHelper = ((SettingsFragment) host2).locationHelper;
            // If locationHelper is null or location is off, the progress bar keeps its current
            // visibility, but the fetch below still happens.
            if (locationHelper != null && locationHelper.isLocationEnabled()) {
                LocationDialogBinding locationDialogBinding = this.binding;
                // Called before onCreate, binding is null here and the lateinit check throws.
                if (locationDialogBinding != null) {
                    ((ProgressBar) locationDialogBinding.progressBar).setVisibility(0);
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            }
        }
        if (host2 != null) {
            SettingsFragment settingsFragment = (SettingsFragment) host2;
            DialogAction action = new DialogAction(2, this);
            settingsFragment.fetchLocation(action);
        }
    }

    /**
     * Tells the save and cancel views apart by view id. Any other view, or a null view, falls
     * through both branches and does nothing.
     */
    @Override
    public final void onClick(View view) {
        // A null view gives a null id, which matches neither id check below.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        // Save. One of two paths builds and saves a LocationText: the current-location radio
        // button being checked, or a non-empty custom address. If neither holds, an error is shown
        // on the address field.
        if (valueOf != null && valueOf.intValue() == 2131297051) {
            LocationDialogBinding locationDialogBinding = this.binding;
            if (locationDialogBinding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            } else if (((RadioButton) locationDialogBinding.radioButton).isChecked()) {
                // The current location is used, so the address field may stay empty
                LocationText locationText2 = new LocationText();
                LocationDialogBinding locationDialogBinding3 = this.binding;
                if (locationDialogBinding3 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // Option mapping: checkBox sets the first option, checkBox1 the second, checkBox3
                // the fourth and checkBox2 the third. The address branch below uses the same
                // mapping, and onStart wires the same four boxes.
                locationText2.setFirstOptionChecked(((CheckBox) locationDialogBinding3.checkBox).isChecked());
                LocationDialogBinding locationDialogBinding4 = this.binding;
                if (locationDialogBinding4 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                locationText2.setSecondOptionChecked(((CheckBox) locationDialogBinding4.checkBox1).isChecked());
                LocationDialogBinding locationDialogBinding5 = this.binding;
                if (locationDialogBinding5 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                locationText2.setFourthOptionChecked(((CheckBox) locationDialogBinding5.checkBox3).isChecked());
                LocationDialogBinding locationDialogBinding6 = this.binding;
                if (locationDialogBinding6 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                locationText2.setThirdOptionChecked(((CheckBox) locationDialogBinding6.checkBox2).isChecked());
                LocationDialogBinding locationDialogBinding7 = this.binding;
                if (locationDialogBinding7 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // The use-current-location flag is copied from the radio button, and the check
                // below reads it back to choose the coordinate source.
                locationText2.setUseCurrentLocation(((RadioButton) locationDialogBinding7.radioButton).isChecked());
                LocationDialogBinding locationDialogBinding8 = this.binding;
                if (locationDialogBinding8 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // Both the shown address text and the typed custom address are stored, whichever
                // mode is chosen.
                locationText2.setLocationAddress(((TextView) locationDialogBinding8.addressView).getText().toString());
                LocationDialogBinding locationDialogBinding9 = this.binding;
                if (locationDialogBinding9 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                locationText2.setCustomAddress(((EditText) locationDialogBinding9.editText).getText().toString());
                // Coordinates come from lastLocation when the current location is used, otherwise
                // from geocoding the address text. If either source gives nothing, latitude and
                // longitude are not set.
                if (locationText2.isUseCurrentLocation()) {
                    Location location = this.lastLocation;
                    if (location != null) {
                        locationText2.setLatitude(location.getLatitude());
                        locationText2.setLongitude(location.getLongitude());
                    }
                } else {
                    Context applicationContext = getContext().getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // The string geocoded is whatever getAddressText returns for this
                    // LocationText. The null check that follows throws NullPointerException naming
                    // strAddress if it is null.
                    String addressText = locationText2.getAddressText();
                    Intrinsics.checkNotNullParameter(addressText, "strAddress");
                    Address address = null;
                    // Geocoder.getFromLocationName blocks while it looks the address up, and it
                    // runs on the thread delivering the click. Asking for at most 1 result means
                    // only the first match is used.
                    Geocoder geocoder = new Geocoder(applicationContext);
                    // Any exception from the lookup, such as an IOException when the service is
                    // unreachable, is printed and leaves address null, so the text is still saved,
                    // just without coordinates.
                    try {
                        List<Address> fromLocationName = geocoder.getFromLocationName(addressText, 1);
                        // A null or empty result list also leaves address null.
                        if (fromLocationName != null && (!fromLocationName.isEmpty())) {
                            address = fromLocationName.get(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (address != null) {
                        locationText2.setLatitude(address.getLatitude());
                        locationText2.setLongitude(address.getLongitude());
                    }
                }
                // Saving is handed to SaveLocationTextCoroutine with this dialog and the built
                // LocationText, on the main dispatcher in the lifecycle scope of the viewModelLazy
                // owner. onClick returns without waiting for it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleRegistryOwner) this.viewModelLazy.getValue()), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SaveLocationTextCoroutine(this, locationText2, null));
                return;
            } else {
                // Address mode: the custom address field must hold at least one character before
                // anything is built.
                LocationDialogBinding locationDialogBinding11 = this.binding;
                if (locationDialogBinding11 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                } else if (!TextUtils.isEmpty(((EditText) locationDialogBinding11.editText).getText().toString())) {
                    // Same field copying and coordinate lookup as the current-location branch
                    // above. A change to one branch usually needs the same change in the other.
                    LocationText locationText3 = new LocationText();
                    LocationDialogBinding locationDialogBinding12 = this.binding;
                    if (locationDialogBinding12 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    locationText3.setFirstOptionChecked(((CheckBox) locationDialogBinding12.checkBox).isChecked());
                    LocationDialogBinding locationDialogBinding13 = this.binding;
                    if (locationDialogBinding13 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    locationText3.setSecondOptionChecked(((CheckBox) locationDialogBinding13.checkBox1).isChecked());
                    LocationDialogBinding locationDialogBinding14 = this.binding;
                    if (locationDialogBinding14 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    locationText3.setFourthOptionChecked(((CheckBox) locationDialogBinding14.checkBox3).isChecked());
                    LocationDialogBinding locationDialogBinding15 = this.binding;
                    if (locationDialogBinding15 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    locationText3.setThirdOptionChecked(((CheckBox) locationDialogBinding15.checkBox2).isChecked());
                    LocationDialogBinding locationDialogBinding16 = this.binding;
                    if (locationDialogBinding16 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    locationText3.setUseCurrentLocation(((RadioButton) locationDialogBinding16.radioButton).isChecked());
                    LocationDialogBinding locationDialogBinding17 = this.binding;
                    if (locationDialogBinding17 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    locationText3.setLocationAddress(((TextView) locationDialogBinding17.addressView).getText().toString());
                    LocationDialogBinding locationDialogBinding18 = this.binding;
                    if (locationDialogBinding18 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    locationText3.setCustomAddress(((EditText) locationDialogBinding18.editText).getText().toString());
                    if (locationText3.isUseCurrentLocation()) {
                        Location location2 = this.lastLocation;
                        if (location2 != null) {
                            locationText3.setLatitude(location2.getLatitude());
                            locationText3.setLongitude(location2.getLongitude());
                        }
                    } else {
                        Context applicationContext2 = getContext().getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                        // As above, the address string must be non-null or the parameter check
                        // throws before the Geocoder is made.
                        String c2 = locationText3.getAddressText();
                        Intrinsics.checkNotNullParameter(c2, "strAddress");
                        Address address2 = null;
                        Geocoder geocoder2 = new Geocoder(applicationContext2);
                        try {
                            List<Address> fromLocationName2 = geocoder2.getFromLocationName(c2, 1);
                            if (fromLocationName2 != null && (!fromLocationName2.isEmpty())) {
                                address2 = fromLocationName2.get(0);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        if (address2 != null) {
                            locationText3.setLatitude(address2.getLatitude());
                            locationText3.setLongitude(address2.getLongitude());
                        }
                    }
                    // Same save launch as in the current-location branch.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleRegistryOwner) this.viewModelLazy.getValue()), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SaveLocationTextCoroutine(this, locationText3, null));
                    return;
                } else {
                    // Empty address with the current location not chosen: focus moves to the
                    // address field and an error is set on it. The dialog stays open and nothing
                    // is saved.
                    LocationDialogBinding locationDialogBinding19 = this.binding;
                    if (locationDialogBinding19 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((EditText) locationDialogBinding19.editText).requestFocus();
                    String string2 = getContext().getString(2131886449);
                    ((EditText) locationDialogBinding19.editText).setError(string2);
                    return;
                }
            }
        } else if (valueOf != null && valueOf.intValue() == 2131297013) {
            // Cancel only dismisses. No LocationText is built or saved.
            dismiss();
        }
    }

    /**
     * Inflates the layout and looks up each required view in a fixed order. i2 always holds the id
     * being looked up, so if a lookup returns null, the exception at the end names exactly that
     * missing view.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent, so the root's layout attributes are not resolved against a
        // parent here. setContentView attaches it later.
        View inflate = getLayoutInflater().inflate(2131492944, null, false);
        int i2 = 2131296409;
        CheckBox checkBox = (CheckBox) ViewBinder.findRequiredView(inflate, 2131296409);
        if (checkBox != null) {
            i2 = 2131296411;
            CheckBox checkBox2 = (CheckBox) ViewBinder.findRequiredView(inflate, 2131296411);
            if (checkBox2 != null) {
                i2 = 2131296412;
                CheckBox checkBox3 = (CheckBox) ViewBinder.findRequiredView(inflate, 2131296412);
                if (checkBox3 != null) {
                    i2 = 2131296423;
                    CheckBox checkBox4 = (CheckBox) ViewBinder.findRequiredView(inflate, 2131296423);
                    if (checkBox4 != null) {
                        i2 = 2131296522;
                        EditText editText = (EditText) ViewBinder.findRequiredView(inflate, 2131296522);
                        if (editText != null) {
                            i2 = 2131296678;
                            // This LinearLayout, like the RadioGroup below, is only checked for
                            // presence and is not stored in the binding.
                            if (((LinearLayout) ViewBinder.findRequiredView(inflate, 2131296678)) != null) {
                                i2 = 2131296795;
                                ProgressBar progressBar = (ProgressBar) ViewBinder.findRequiredView(inflate, 2131296795);
                                if (progressBar != null) {
                                    i2 = 2131296827;
                                    RadioButton radioButton = (RadioButton) ViewBinder.findRequiredView(inflate, 2131296827);
                                    if (radioButton != null) {
                                        i2 = 2131296828;
                                        RadioButton radioButton2 = (RadioButton) ViewBinder.findRequiredView(inflate, 2131296828);
                                        if (radioButton2 != null) {
                                            i2 = 2131296840;
                                            if (((RadioGroup) ViewBinder.findRequiredView(inflate, 2131296840)) != null) {
                                                i2 = 2131297013;
                                                TextView textView = (TextView) ViewBinder.findRequiredView(inflate, 2131297013);
                                                if (textView != null) {
                                                    i2 = 2131297051;
                                                    TextView textView2 = (TextView) ViewBinder.findRequiredView(inflate, 2131297051);
                                                    if (textView2 != null) {
                                                        i2 = 2131297098;
                                                        TextView textView3 = (TextView) ViewBinder.findRequiredView(inflate, 2131297098);
                                                        if (textView3 != null) {
                                                            // The layout root must be a LinearLayout, or this
                                                            // cast throws ClassCastException.
                                                            LinearLayout linearLayout = (LinearLayout) inflate;
                                                            LocationDialogBinding locationDialogBinding = new LocationDialogBinding();
                                                            locationDialogBinding.checkBox = checkBox;
                                                            locationDialogBinding.checkBox1 = checkBox2;
                                                            locationDialogBinding.checkBox2 = checkBox3;
                                                            locationDialogBinding.checkBox3 = checkBox4;
                                                            locationDialogBinding.editText = editText;
                                                            locationDialogBinding.progressBar = progressBar;
                                                            locationDialogBinding.radioButton = radioButton;
                                                            locationDialogBinding.radioButton1 = radioButton2;
                                                            locationDialogBinding.cancelButton = textView;
                                                            locationDialogBinding.saveButton = textView2;
                                                            locationDialogBinding.addressView = textView3;
                                                            // binding is assigned only after every view was
                                                            // found, and before setContentView. From here on,
                                                            // the lateinit checks in the other methods pass.
                                                            this.binding = locationDialogBinding;
                                                            setContentView(linearLayout);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id left in i2 into
        // its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Moves the owner to STARTED, launches BindLocationTextCoroutine on the main dispatcher in its
     * scope, then attaches the listeners. Because it reads binding, onCreate must have run first.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ((LifecycleRegistry) ((LifecycleRegistryOwner) this.viewModelLazy.getValue()).registryLazy.getValue()).handleLifecycleEvent(Lifecycle.Event.ON_START);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleRegistryOwner) this.viewModelLazy.getValue()), Dispatchers.getMain(), CoroutineStart.DEFAULT, new BindLocationTextCoroutine(this, null));
        LocationDialogBinding locationDialogBinding = this.binding;
        if (locationDialogBinding != null) {
            ((CheckBox) locationDialogBinding.checkBox).setOnClickListener(this.checkClickListener);
            LocationDialogBinding locationDialogBinding2 = this.binding;
            if (locationDialogBinding2 != null) {
                CheckBox checkBox = (CheckBox) locationDialogBinding2.checkBox1;
                ClickAction clickAction = this.checkClickListener;
                checkBox.setOnClickListener(clickAction);
                LocationDialogBinding locationDialogBinding3 = this.binding;
                if (locationDialogBinding3 != null) {
                    ((CheckBox) locationDialogBinding3.checkBox3).setOnClickListener(clickAction);
                    LocationDialogBinding locationDialogBinding4 = this.binding;
                    if (locationDialogBinding4 != null) {
                        ((CheckBox) locationDialogBinding4.checkBox2).setOnClickListener(clickAction);
                        LocationDialogBinding locationDialogBinding5 = this.binding;
                        if (locationDialogBinding5 != null) {
                            ((TextView) locationDialogBinding5.saveButton).setOnClickListener(this);
                            LocationDialogBinding locationDialogBinding6 = this.binding;
                            if (locationDialogBinding6 != null) {
                                ((TextView) locationDialogBinding6.cancelButton).setOnClickListener(this);
                            } else {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
    }

    @Override
    public final void onStop() {
        // Moves the same lazily made owner used in onStart to STOPPED, so its lifecycle follows
        // the dialog's start and stop.
        super.onStop();
        ((LifecycleRegistry) ((LifecycleRegistryOwner) this.viewModelLazy.getValue()).registryLazy.getValue()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    /** Kotlin's checks, as the code above calls them. */
    private static final class Intrinsics {
        /**
         * Always throws UninitializedPropertyAccessException naming the property, which is why
         * every caller follows it with throw null.
         */
        static void throwUninitializedProperty(String name) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
        }

        /**
         * Throws NullPointerException with the given name if value is null. Here it guards the
         * application context before the Geocoder is built.
         */
        static void checkNotNullExpressionValue(Object value, String name) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name);
        }

        /**
         * Throws NullPointerException naming the parameter if value is null. Here it guards the
         * address string before geocoding.
         */
        static void checkNotNullParameter(Object value, String name) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
        }
    }
}

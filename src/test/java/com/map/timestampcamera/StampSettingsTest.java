/*
 * Robolectric tests that drive the stamp settings page through its check boxes, rows and dialogs,
 * then check two things: the values in the preferences store, and the stamps that the camera
 * screen's view model builds from that store. Each test opens the page with openStampSettings,
 * makes a change by clicks or list picks, and then polls with await. Polling is needed because
 * store writes and reloads finish on other threads, and main-looper work only runs when idled.
 * cameraStamps then builds a new MainActivity, so the camera side always reads the store afresh.
 * The store is shared by every activity and test, so clearTheStore resets it before each test.
 */
package com.map.timestampcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.camera.SettingsFragment;
import app.collect.PermissionResultHandler;
import app.settings.StampPreferences;

import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.activities.SettingsActivity;
import com.map.timestampcamera.customview.StampLayout;
import com.map.timestampcamera.pojo.StampBase;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The stamp settings page (the settings screen's second tab) and what the camera screen makes of it. */
@RunWith(RobolectricTestRunner.class)
public class StampSettingsTest {
    /**
     * Runs before every test. Without it, values saved by one test would show up in the next
     * test's panels and camera stamps.
     */
    @Before
    public void clearTheStore() throws InterruptedException {
        // runBlocking waits for the edit to commit, so no activity reads the store half-cleared.
        // After clear(), the key from getMIGRATION_KEY and appLanguageSelectedShown are set to
        // true, so each test starts with exactly these two keys stored.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                androidx.datastore.preferences.core.PreferencesKt.edit(PermissionResultHandler.getDataStore(org.robolectric.RuntimeEnvironment.getApplication()),
                        (preferences, c) -> { ((androidx.datastore.preferences.core.MutablePreferences) preferences).clear(); ((androidx.datastore.preferences.core.MutablePreferences) preferences).set(app.settings.PreferenceMigrationKtKt.getMIGRATION_KEY(), true); ((androidx.datastore.preferences.core.MutablePreferences) preferences).set(app.settings.PrefKeys.appLanguageSelectedShown, true); return kotlin.Unit.INSTANCE; }, continuation));
    }

    /**
     * Robolectric keeps the main looper paused. Posted tasks such as view updates, dialog shows
     * and callbacks only run when it is idled, so callers idle after clicks before they read
     * views.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (idling the main looper) until the value is the expected one; returns the last value. */
    private static <T> T await(Supplier<T> value, T expected) throws InterruptedException {
        // last is always assigned, because the loop runs at least once. It ends up null only if
        // the supplier itself returns null.
        T last = null;
        // Up to 50 tries with a 100 ms sleep between them gives about five seconds. The value is
        // returned even if it never matches, so callers wrap await in assertEquals and a timeout
        // fails with the actual value shown.
        for (int i = 0; i < 50; i++) {
            idle();
            last = value.get();
            // Objects.equals compares boxed values, so a Boolean true or Integer 90 matches the
            // autoboxed expected argument.
            if (Objects.equals(last, expected)) {
                break;
            }
            // The sleep is real time, not looper time. It lets background threads, such as the
            // store's writes and reads, make progress between polls.
            Thread.sleep(100);
        }
        return last;
    }

    /** A stamp setting read back from the store the camera screen reads. */
    private static Object stored(Function1<kotlin.coroutines.Continuation<Object>, Object> getter) {
        try {
            // runBlocking supplies the continuation and blocks until the suspend call returns, so
            // the caller gets the plain value.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> getter.invoke(continuation));
        } catch (InterruptedException e) {
            // The checked exception is rethrown unchecked. That lets stored be called inside a
            // Supplier lambda, which cannot throw InterruptedException.
            throw new AssertionError(e);
        }
    }

    /** Opens the settings screen, as the camera screen's settings button does, on its stamps tab. */
    private static SettingsFragment openStampSettings() throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible, so its tabs and
        // fragments exist when it returns.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.settings_tabs);
        // Tab index 1 is the second tab. getTabAt returns null if there are fewer tabs, and the
        // select call would then throw.
        tabs.getTabAt(1).select();
        // The stamp page is found by its container id, not by tag. The cast fails if another
        // fragment is placed there.
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.stamp_settings_container);
        // The page loads the five stamps from the store.
        await(() -> fragment.binding.firstStampLayout.binding.tvStampText.getText().length() > 0, true);
        return fragment;
    }

    private static List<StampBase> cameraStamps() throws InterruptedException {
        // A new MainActivity is built on every call, so its view model loads what the store holds
        // now, not a value cached by an earlier instance.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stamps LiveData starts out null until the load finishes. If it never fills, the
        // method returns null and stamp() throws.
        await(() -> main.getStampViewModel().stamps.getValue() != null, true);
        return main.getStampViewModel().stamps.getValue();
    }

    /** Turns the location stamp on and opens its text dialog from the panel. */
    private static app.stamps.LocationEditDialog openLocationDialog(StampLayout location) throws InterruptedException {
        // performClick toggles the box, so this turns the stamp on only if it was off. On a
        // freshly cleared store the location stamp starts off.
        location.binding.enableCheckBox.performClick();
        // Tapping the stamp's text, not its name, is what opens the location dialog.
        location.binding.tvStampText.performClick();
        // ShadowDialog.getLatestDialog tracks the most recently shown platform dialog. That is why
        // the helper checks its class before casting.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.stamps.LocationEditDialog, true);
        return (app.stamps.LocationEditDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    private static StampBase stamp(List<StampBase> stamps, int type) {
        // Types are matched by number as the test comments name them, e.g. 1 for date and time, 2
        // for the signature and 3 for the location. A list without that type fails with
        // AssertionError instead of returning null.
        return stamps.stream().filter(s -> s.getType() == type).findFirst().orElseThrow(AssertionError::new);
    }

    /** Picks the row showing text in the list dialog on screen. */
    private static void pick(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // This fails fast if the latest dialog is another kind or is already dismissed, for
        // example when the row that should open it did nothing.
        assertTrue(dialog instanceof app.stamps.ListPickerDialog && dialog.isShowing());
        androidx.recyclerview.widget.RecyclerView list = ((app.stamps.ListPickerDialog) dialog).binding.listItems;
        // A RecyclerView only creates child rows after measure and layout. The width is fixed at
        // 1080 px and the height allowed up to 20000 px, so every row of a short list becomes a
        // child; a row beyond that height would be missed.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            // The label must equal text exactly, so callers pass strings taken from the same
            // resources or formatter the dialog uses. Only the first matching row is clicked.
            if (((android.widget.TextView) row.findViewById(R.id.label)).getText().toString().equals(text)) {
                row.performClick();
                // The click's result, such as a dismiss, a store write or a panel update, is
                // posted to the main looper, so it is idled before returning.
                idle();
                return;
            }
        }
        // No row with that label means the list or its labels changed.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void theFiveStampsAreShownAndTheOnOffBoxSwitchesTheCameraStamp() throws Exception {
        // From a cleared store, the defaults are: time stamp on, signature off, location off.
        SettingsFragment fragment = openStampSettings();
        StampLayout time = fragment.binding.firstStampLayout;
        StampLayout signature = fragment.binding.secondStampLayout;
        // Each panel shows its stamp: the date now (in the default format, none chosen yet), the signature text, on or off.
        assertEquals(fragment.getString(R.string.date_time), time.binding.tvStampName.getText().toString());
        // parse throws ParseException if the panel's text is not in DEFAULT_TIME_FORMAT. That is
        // one reason the test declares throws Exception.
        java.util.Date shown = new java.text.SimpleDateFormat(StampPreferences.DEFAULT_TIME_FORMAT, java.util.Locale.getDefault()).parse(time.binding.tvStampText.getText().toString());
        // The shown time may differ from now by up to 60000 ms in either direction.
        assertTrue(Math.abs(System.currentTimeMillis() - shown.getTime()) < 60000);
        assertTrue(time.binding.enableCheckBox.isChecked());
        assertEquals(fragment.getString(R.string.app_name), signature.binding.tvStampText.getText().toString());
        assertFalse(signature.binding.enableCheckBox.isChecked());
        assertEquals(fragment.getString(R.string.location), fragment.binding.locationStampLayout.binding.tvStampName.getText().toString());
        assertEquals(fragment.getString(R.string.logo), fragment.binding.imageStampLayout.binding.tvStampName.getText().toString());
        // The fifth panel is identified by its stampType field, not by its name.
        assertEquals(6, fragment.binding.lastStampLayout.stampType);
        // The signature stamp is switched on; the time stamp off.
        signature.binding.enableCheckBox.performClick();
        // The time stamp goes from on to off.
        time.binding.enableCheckBox.performClick();
        StampPreferences store = new StampPreferences();
        // stored returns Object, so the Boolean is compared with assertEquals(Object, Object), not
        // with assertTrue.
        assertEquals(true, await(() -> stored(store::isSignatureStampEnabled), true));
        assertEquals(false, await(() -> stored(store::isTimeStampEnabled), false));
        // The camera screen draws the signature and not the date.
        List<StampBase> stamps = cameraStamps();
        // This reads cameraStamps after the store holds both values, so the new MainActivity sees
        // them.
        assertTrue(stamp(stamps, 2).isEnabled());
        assertFalse(stamp(stamps, 1).isEnabled());
        // The location box, once ticked, shows ticked when the page opens again, and one tap turns the stamp off.
        fragment.binding.locationStampLayout.binding.enableCheckBox.performClick();
        assertEquals(true, await(() -> stored(store::isLocationStampEnabled), true));
        // This builds a second settings activity. The box state therefore comes from the store and
        // not from the first page's views.
        StampLayout location = openStampSettings().binding.locationStampLayout;
        // The box is filled in asynchronously once the store is read, so it is awaited, not read
        // at once.
        assertEquals(true, await(() -> location.binding.enableCheckBox.isChecked(), true));
        location.binding.enableCheckBox.performClick();
        assertEquals(false, await(() -> stored(store::isLocationStampEnabled), false));
        // Another new MainActivity reads the value just switched off.
        assertFalse(stamp(cameraStamps(), 3).isEnabled());
    }

    @Test
    public void sizePositionStyleColourAndRotationReachTheCameraStamp() throws InterruptedException {
        SettingsFragment fragment = openStampSettings();
        StampLayout signature = fragment.binding.secondStampLayout;
        // The signature stamp starts off, so this click turns it on.
        signature.binding.enableCheckBox.performClick();
        // The panel unfolds from its name.
        signature.binding.tvStampName.performClick();
        assertEquals(android.view.View.VISIBLE, signature.binding.styleAction.getVisibility());
        // Text size, position and font style are picked from their lists.
        signature.binding.sizeValueText.performClick();
        // The label "20" is the size row, and the camera stamp's textSize is then 20f.
        pick("20");
        String[] positions = fragment.getResources().getStringArray(R.array.image_stamp_positions);
        signature.binding.stampPositionText.performClick();
        // Position labels come from the same string array the list shows. Index 3 is checked later
        // as position 3, so the stored position is the array index.
        pick(positions[3]);
        String[] styles = fragment.getResources().getStringArray(R.array.font_styles);
        signature.binding.fontStyleText.performClick();
        // Likewise, styles[1] ends up as fontStyle 1.
        pick(styles[1]);
        assertEquals(positions[3], signature.binding.stampPositionText.getText().toString());
        // The text colour is picked in the colour picker.
        signature.binding.primaryColorRow.performClick();
        // The colour picker is a fragment, not a platform dialog, so ShadowDialog does not see it.
        // It is found among the activity's fragments instead.
        pages.ColorPickerDialog page = null;
        // Up to 50 polls, 50 ms apart. If it never appears, page stays null and the next line
        // throws.
        for (int i = 0; i < 50 && page == null; i++) {
            idle();
            for (androidx.fragment.app.Fragment f : fragment.requireActivity().getSupportFragmentManager().getFragments()) {
                if (f instanceof pages.ColorPickerDialog) page = (pages.ColorPickerDialog) f;
            }
            Thread.sleep(50);
        }
        java.util.ArrayList<android.view.View> swatches = new java.util.ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_CONTENT_DESCRIPTION collects views whose content
        // description contains the text, ignoring case. The first match is the swatch for
        // 0xFFFF0000, which equals Color.RED.
        page.requireDialog().getWindow().getDecorView().findViewsWithText(swatches, "#FFFF0000", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatches.get(0).performClick();
        idle();
        // The rotation is picked from the four angles.
        signature.binding.rotationRow.performClick();
        // The rotation row opens a list picker. pick() asserts it is showing, so the test waits
        // for that first.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.stamps.ListPickerDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), true);
        // "90" is one of the four angle rows. It is saved as 90 for type 2.
        pick("90");
        StampPreferences store = new StampPreferences();
        // The getters take the stamp type first, here 2, and then the continuation.
        assertEquals(90, await(() -> stored(c -> store.getStampRotation(2, c)), 90));
        assertEquals(android.graphics.Color.RED, await(() -> stored(c -> store.getStampColor(2, c)), android.graphics.Color.RED));
        // The camera screen's signature stamp has them all.
        com.map.timestampcamera.pojo.Stamp stamp = (com.map.timestampcamera.pojo.Stamp) stamp(cameraStamps(), 2);
        // A delta of 0f requires the exact float 20, as parsed from the picked label.
        assertEquals(20f, stamp.getTextSize(), 0f);
        assertEquals(3, stamp.getPosition());
        assertEquals(1, stamp.getFontStyle());
        assertEquals(android.graphics.Color.RED, stamp.getTextColor());
        assertEquals(90, stamp.getRotation());
    }

    /** Waits for the stamp text dialog a panel opens. */
    private static app.stamps.StampTextDialog textDialog() throws InterruptedException {
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.stamps.StampTextDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), true);
        return (app.stamps.StampTextDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSignatureTextAndTheTimeFormatReachTheCameraStamps() throws Exception {
        SettingsFragment fragment = openStampSettings();
        StampLayout signature = fragment.binding.secondStampLayout;
        signature.binding.enableCheckBox.performClick();
        // The signature is typed in the text dialog.
        signature.binding.tvStampText.performClick();
        // The same dialog class carries a different binding depending on which stamp opened it.
        // For the signature it is a text field with an OK button, so the binding is cast to that
        // layout.
        app.stamps.StampTextDialogBinding input = (app.stamps.StampTextDialogBinding) textDialog().binding;
        // With no signature saved yet, the field starts with the app name.
        assertEquals(fragment.getString(R.string.app_name), input.evStampText.getText().toString());
        input.evStampText.setText("Studio North");
        // The typed text is applied only through OK. setText alone does not change the panel.
        input.tvOK.performClick();
        // Idling lets the posted panel update run before its text is read.
        idle();
        assertEquals("Studio North", signature.binding.tvStampText.getText().toString());
        // The date format is picked from the time-format list.
        StampLayout time = fragment.binding.firstStampLayout;
        time.binding.tvStampText.performClick();
        app.stamps.StampTextDialog formats = textDialog();
        // For the time stamp, the dialog holds a list of formats instead, so its binding is the
        // list layout.
        androidx.recyclerview.widget.RecyclerView list = ((app.stamps.ListDialogBinding) formats.binding).listItems;
        // The height is allowed up to 200000 px, far more than in pick(), because the format list
        // is long and every row must become a child.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(200000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 200000);
        android.view.View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            // Each row's label ends with a newline and then the pattern, so endsWith picks the row
            // by its pattern. If none matches, row stays null and the click throws.
            if (((android.widget.TextView) list.getChildAt(i).findViewById(R.id.label)).getText().toString().endsWith("\nyyyy/MM/dd")) row = list.getChildAt(i);
        }
        row.performClick();
        idle();
        // The expected text is today's date in the picked pattern, formatted with the same default
        // locale the app would use.
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()).format(new java.util.Date());
        assertEquals(today, time.binding.tvStampText.getText().toString());
        StampPreferences store = new StampPreferences();
        assertEquals("Studio North", await(() -> stored(store::getSignatureText), "Studio North"));
        // timestampFormat() returns a Flow. FlowKt.first suspends until its first emission, which
        // is the stored format.
        assertEquals("yyyy/MM/dd", await(() -> stored(c -> kotlinx.coroutines.flow.FlowKt.first(store.timestampFormat(), c)), "yyyy/MM/dd"));
        // The camera screen shows the typed signature and the date in the picked format.
        List<StampBase> stamps = cameraStamps();
        // Stamp text for type 2 is the typed signature as is.
        assertEquals("Studio North", ((com.map.timestampcamera.pojo.Stamp) stamp(stamps, 2)).getText());
        // Stamp text for type 1 is the date formatted with the stored pattern.
        assertEquals(today, ((com.map.timestampcamera.pojo.Stamp) stamp(stamps, 1)).getText());
    }

    @Test
    public void theTimeFormatListsLastEntryBuildsACustomFormatThatIsSavedAndStamped() throws Exception {
        SettingsFragment fragment = openStampSettings();
        StampLayout time = fragment.binding.firstStampLayout;
        time.binding.tvStampText.performClick();
        // textDialog() waits for the dialog to show before its list is laid out.
        androidx.recyclerview.widget.RecyclerView list = ((app.stamps.ListDialogBinding) textDialog().binding).listItems;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(200000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 200000);
        // After layout, the last child is the list's final entry, the one whose label is the
        // dim_size string. Clicking it opens the pattern builder.
        android.view.View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals(fragment.getString(R.string.dim_size), ((android.widget.TextView) last.findViewById(R.id.label)).getText().toString());
        last.performClick();
        // The builder: day "dd" then "-", month "MMM" then "-", year "yyyy" with no separator.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.stamps.DateFormatDialog, true);
        app.stamps.DateFormatDialog builder = (app.stamps.DateFormatDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Idling lets the builder fill its spinners before selections are set.
        idle();
        // Selections are by index into the spinners' entries, so a change in their order changes
        // the built pattern. Index 6 gives the separator named in the comment above.
        builder.binding.daySeparatorSpinner.setSelection(6);
        builder.binding.monthSpinner.setSelection(1);
        builder.binding.monthSeparatorSpinner.setSelection(6);
        // Each part is included only when its box is ticked. The three clicks tick day, month and
        // year from their unticked start.
        builder.binding.dayCheckBox.performClick();
        builder.binding.monthCheckBox.performClick();
        builder.binding.yearCheckBox.performClick();
        idle();
        // The preview, like the list rows, ends with a newline and then the pattern.
        assertTrue(builder.binding.previewText.getText().toString().endsWith("\ndd-MMM-yyyy"));
        builder.binding.doneButton.performClick();
        idle();
        // Done closes the builder and applies the pattern to the time panel.
        assertFalse(builder.isShowing());
        String today = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.getDefault()).format(new java.util.Date());
        assertEquals(today, time.binding.tvStampText.getText().toString());
        // Added to the saved custom formats, and the camera screen's date stamp uses it.
        assertEquals("[\"dd-MMM-yyyy\"]", await(() -> stored(new StampPreferences()::getCustomTimeFormats), "[\"dd-MMM-yyyy\"]"));
        // The built pattern also becomes the current timestamp format, which the camera's date
        // stamp uses next.
        assertEquals("dd-MMM-yyyy", await(() -> stored(c -> kotlinx.coroutines.flow.FlowKt.first(new StampPreferences().timestampFormat(), c)), "dd-MMM-yyyy"));
        assertEquals(today, ((com.map.timestampcamera.pojo.Stamp) stamp(cameraStamps(), 1)).getText());
    }

    @Test
    public void aTypedAddressIsTheLocationStampsText() throws Exception {
        StampLayout location = openStampSettings().binding.locationStampLayout;
        // The location text dialog: a typed address instead of the current location.
        app.stamps.LocationEditDialog dialog = openLocationDialog(location);
        // Idling lets the dialog bind its radio buttons and field before they are used.
        idle();
        // The first radio button is the typed-address choice. It must be selected before the text
        // matters.
        dialog.binding.radioButton1.performClick();
        ((android.widget.EditText) dialog.binding.editText).setText("Champ de Mars");
        // Save stores the text and closes the dialog. The close is awaited so the stored value is
        // written before it is read.
        dialog.binding.saveButton.performClick();
        assertEquals(false, await(dialog::isShowing, false));
        assertEquals("Champ de Mars", location.binding.tvStampText.getText().toString());
        // The store keeps a LocationText. It holds the typed text and a flag that is false when
        // the typed address is used instead of the current location.
        com.map.timestampcamera.pojo.LocationText saved = (com.map.timestampcamera.pojo.LocationText) stored(new StampPreferences()::getLocationText);
        assertEquals("Champ de Mars", saved.getCustomText());
        assertFalse(saved.isUseCurrentLocation());
        // The camera screen's location stamp shows the address.
        com.map.timestampcamera.pojo.Stamp stamp = (com.map.timestampcamera.pojo.Stamp) stamp(cameraStamps(), 3);
        // openLocationDialog ticked the location stamp on, so the camera stamp is enabled as well
        // as showing the text.
        assertTrue(stamp.isEnabled());
        assertEquals("Champ de Mars", stamp.getText());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = host.ShadowGeocoderAddress.class)
    public void theCountryAndStateBoxesSwitchThoseAddressParts() throws Exception {
        // The phone is at the Eiffel Tower, whose address the geocoder gives.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Both location permissions are granted so the page's permission checks pass without a
        // request dialog.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        org.robolectric.shadows.ShadowLocationManager locations = Shadows.shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE));
        // The GPS provider must be enabled for the simulated fix to be reported.
        locations.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8583701);
        here.setLongitude(2.2944813);
        here.setTime(System.currentTimeMillis());
        // simulateLocation sets this fix as the provider's latest location and delivers it to any
        // listeners.
        locations.simulateLocation(here);
        // The four fields filled here are the four parts shown. They are joined with ", " in the
        // order street, city, state, country.
        android.location.Address address = new android.location.Address(java.util.Locale.FRANCE);
        address.setThoroughfare("Avenue Anatole France");
        address.setLocality("Paris");
        address.setAdminArea("Ile-de-France");
        address.setCountryName("France");
        host.ShadowGeocoderAddress.setAddress(address);
        StampLayout location = openStampSettings().binding.locationStampLayout;
        app.stamps.LocationEditDialog dialog = openLocationDialog(location);
        android.widget.TextView shown = (android.widget.TextView) dialog.binding.addressView;
        // The dialog looks the address up a moment after it opens, with the four parts ticked.
        String all = "Avenue Anatole France, Paris, Ile-de-France, France";
        assertEquals(all, await(() -> {
            // idleFor advances the looper's clock by 100 ms on each poll, so a lookup posted with
            // a delay eventually runs. Plain idle() would never reach delayed tasks.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return shown.getText().toString();
        }, all));
        // Unticking State leaves the state out; unticking Country and ticking State, the country.
        android.widget.CheckBox country = dialog.findViewById(R.id.cb_country);
        android.widget.CheckBox state = dialog.findViewById(R.id.cb_state);
        // The State box starts ticked, so one click drops the admin area from the joined text.
        state.performClick();
        assertEquals("Avenue Anatole France, Paris, France", await(() -> shown.getText().toString(), "Avenue Anatole France, Paris, France"));
        // Country goes from ticked to unticked, and the second State click puts the admin area
        // back.
        country.performClick();
        state.performClick();
        String noCountry = "Avenue Anatole France, Paris, Ile-de-France";
        assertEquals(noCountry, await(() -> shown.getText().toString(), noCountry));
        // Save keeps the parts that are ticked. The camera stamp then shows exactly that joined
        // text.
        dialog.binding.saveButton.performClick();
        assertEquals(false, await(dialog::isShowing, false));
        // The camera screen's location stamp shows the parts ticked.
        assertEquals(noCountry, ((com.map.timestampcamera.pojo.Stamp) stamp(cameraStamps(), 3)).getText());
    }

    @Test
    public void theCoordinatesFormatReachesTheCameraStamp() throws Exception {
        SettingsFragment fragment = openStampSettings();
        // The location stamp's coordinates in decimal degrees.
        StampLayout location = fragment.binding.locationStampLayout;
        // The coordinates button opens a list of coordinate formats.
        location.binding.locationFormatButton.performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.stamps.ListPickerDialog, true);
        // The rows are labelled with coordinate (0, 0) printed in each format. Format 1 gives the
        // decimal row, and the same string is expected as the camera stamp's text.
        String decimal = app.compat.CoordinateFormatter.formatCoordinate(0, 0, 1);
        pick(decimal);
        // The button shows as selected once a format is picked, matching the enabled flag checked
        // next.
        assertTrue(location.binding.locationFormatButton.isSelected());
        StampPreferences store = new StampPreferences();
        assertEquals(true, await(() -> stored(store::isGeoCoordinateStampEnabled), true));
        // The format is an Integer inside LocationText, so the expected value is boxed to match
        // await's type.
        assertEquals(Integer.valueOf(1), await(() -> ((com.map.timestampcamera.pojo.LocationText) stored(store::getLocationText)).getFormat(), 1));
        // The camera screen shows the coordinates, in that format.
        List<StampBase> stamps = cameraStamps();
        // Type 5 is the coordinates stamp. Picking a format turns it on with its QR code shown.
        com.map.timestampcamera.pojo.Stamp coordinates = (com.map.timestampcamera.pojo.Stamp) stamp(stamps, 5);
        assertTrue(coordinates.getShowQRCode());
        assertEquals(decimal, coordinates.getText());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xhdpi")
    public void tappingTheLogoOpensTheImagePickerAndThePickedImageIsTheCameraLogo() throws Exception {
        SettingsFragment fragment = openStampSettings();
        StampLayout logo = fragment.binding.imageStampLayout;
        // The panel shows the app's own logo until one is picked.
        assertEquals(true, await(() -> logo.binding.logoImage.getDrawable() != null, true));
        logo.binding.logoImage.performClick();
        // The image chooser is opened (the page may ask for the location permission too).
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(fragment.requireActivity());
        // A one-element array lets the lambda record the chooser intent it finds.
        android.content.Intent[] started = {null};
        assertEquals(true, await(() -> {
            // This drains the queue of activities started for result and skips any that are not a
            // chooser, such as a permission request. It stops at the first chooser.
            for (org.robolectric.shadows.ShadowActivity.IntentForResult next; started[0] == null && (next = shadow.getNextStartedActivityForResult()) != null; ) {
                if (android.content.Intent.ACTION_CHOOSER.equals(next.intent.getAction())) started[0] = next.intent;
            }
            return started[0] != null;
        }, true));
        android.content.Intent chooser = started[0];
        // The chooser wraps the real pick intent in EXTRA_INTENT. Its type asks for any image.
        assertEquals("image/*", ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getType());
        // A red image file is picked.
        android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        java.io.File file = new java.io.File(fragment.requireContext().getCacheDir(), "logo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers RESULT_OK with that Uri to the callback waiting on the chooser,
        // as if the user had picked the file.
        shadow.receiveResult(chooser, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(file)));
        StampPreferences store = new StampPreferences();
        Supplier<Integer> storedCentre = () -> {
            android.graphics.Bitmap stored = (android.graphics.Bitmap) stored(store::getLogoBitmap);
            // Only the centre pixel, (20, 20) for 40×40, is checked. Every pixel of a solid red
            // image is red, so a scaled copy passes too.
            return stored.getPixel(stored.getWidth() / 2, stored.getHeight() / 2);
        };
        assertEquals(Integer.valueOf(android.graphics.Color.RED), await(storedCentre, android.graphics.Color.RED));
        // The camera screen's logo stamp is that image.
        android.graphics.Bitmap cameraLogo = ((com.map.timestampcamera.pojo.ImageStamp) stamp(cameraStamps(), 4)).getBitmap();
        assertEquals(android.graphics.Color.RED, cameraLogo.getPixel(cameraLogo.getWidth() / 2, cameraLogo.getHeight() / 2));
    }

    @Test
    public void theOrderDialogMovesAGroupAndSetsItsSpacing() throws Exception {
        SettingsFragment fragment = openStampSettings();
        app.stamps.StampsDialog dialog = openOrderDialog(fragment);
        androidx.recyclerview.widget.RecyclerView list = dialog.binding.recyclerView;
        // By the default positions: logo, date and time (type 1), location (3), signature (2), compass (6).
        List<com.map.timestampcamera.pojo.RelativePositionAndSpacing> rows = dialog.stampsAdapter.getItems();
        // getIndex gives each row's stamp type. Rows come in default position order, with the logo
        // first and the compass (type 6) last.
        assertEquals(java.util.Arrays.asList(4, 1, 3, 2, 6), rows.stream().map(r -> r.getIndex()).collect(java.util.stream.Collectors.toList()));
        // Each row is named as its group's panel on the page.
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            // findViewHolderForAdapterPosition finds rows here because openOrderDialog measured
            // and laid out the list.
            names.add(((android.widget.TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        // The expected names are read from the page's own panels in the same order, so a renamed
        // panel and its row must stay the same.
        assertEquals(java.util.stream.Stream.of(fragment.binding.imageStampLayout, fragment.binding.firstStampLayout, fragment.binding.locationStampLayout,
                fragment.binding.secondStampLayout, fragment.binding.lastStampLayout).map(p -> p.binding.tvStampName.getText().toString()).collect(java.util.stream.Collectors.toList()), names);
        // The first row's handle starts a drag; the drag onto the second row swaps them.
        androidx.recyclerview.widget.RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // MotionEvent.obtain(downTime 0, eventTime 0, ACTION_DOWN, x 10, y 10, metaState 0) is a
        // press on the drag handle, which is what starts a drag.
        first.itemView.findViewById(R.id.iv_drag_handle).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A drag callback is built around the adapter's moveItem(int, int) method, named with its
        // JVM descriptor. Calling onMove directly with rows 0 and 1 stands for the drag passing
        // over the second row.
        new app.settings.SwipeTouchCallback(new app.stamps.SwapItemsAction(2, dialog.stampsAdapter, app.stamps.StampsAdapter.class, "moveItem", "moveItem(II)V", 0))
                .onMove(list, first, list.findViewHolderForAdapterPosition(1));
        // rows is the adapter's own list, so it shows the swap: the date group is now first and
        // the logo second.
        assertEquals(1, rows.get(0).getIndex());
        assertEquals(4, rows.get(1).getIndex());
        // The logo's spacing is typed in its row, and the order confirmed.
        ((android.widget.EditText) first.itemView.findViewById(R.id.et_spacing)).setText("12");
        ((android.widget.TextView) dialog.binding.confirmButton).performClick();
        // Confirm saves the order and spacing and closes the dialog. The close is awaited before
        // the store is read.
        assertEquals(false, await(dialog::isShowing, false));
        StampPreferences store = new StampPreferences();
        // Stored relative positions are list indices: date 0, logo 1.
        assertEquals(Integer.valueOf(0), stored(c -> store.getRelativePosition(1, c)));
        assertEquals(Integer.valueOf(1), stored(c -> store.getRelativePosition(4, c)));
        // The typed 12 is saved as the logo's vertical spacing.
        assertEquals(Integer.valueOf(12), stored(c -> store.getRelativeSpacingY(4, c)));
        // The camera screen's stamps follow them.
        List<StampBase> stamps = cameraStamps();
        // New camera stamps carry the saved position and spacing, so the drag order reaches the
        // camera screen.
        assertEquals(0, stamp(stamps, 1).getRelativePosition());
        assertEquals(1, stamp(stamps, 4).getRelativePosition());
        assertEquals(12, stamp(stamps, 4).getSpacingY());
    }

    @Test
    public void aRowBoundAgainToAnotherGroupEditsThatGroupOnly() throws Exception {
        app.stamps.StampsDialog dialog = openOrderDialog(openStampSettings());
        androidx.recyclerview.widget.RecyclerView list = dialog.binding.recyclerView;
        List<com.map.timestampcamera.pojo.RelativePositionAndSpacing> rows = dialog.stampsAdapter.getItems();
        // The logo's row (position 0, spacing 5) is bound again to the date's group, as scrolling recycles a row.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Binding position 1 into the holder that showed position 0 is what a recycled row goes
        // through. From then on, the field must edit only the date group.
        dialog.stampsAdapter.onBindViewHolder(row, 1);
        ((android.widget.EditText) row.itemView.findViewById(R.id.et_spacing)).setText("12");
        // The logo row keeps its position 0 and spacing 5. Edits after a rebind must not leak into
        // the row's earlier item.
        assertEquals(0, rows.get(0).getRelativePosition());
        assertEquals(5, rows.get(0).getSpacing());
        // The typed 12 lands only on the group bound last.
        assertEquals(12, rows.get(1).getSpacing());
    }

    /** Opens the order dialog from the page's order row and lays its rows out. */
    private static app.stamps.StampsDialog openOrderDialog(SettingsFragment fragment) throws InterruptedException {
        // The page's order row opens the dialog of stamp groups.
        fragment.binding.actionTextView.performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.stamps.StampsDialog, true);
        app.stamps.StampsDialog dialog = (app.stamps.StampsDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The adapter is attached after the dialog loads the groups, so callers can't use it until
        // it is non-null.
        assertEquals(true, await(() -> dialog.stampsAdapter != null, true));
        androidx.recyclerview.widget.RecyclerView list = dialog.binding.recyclerView;
        // Laying out up to 20000 px tall makes every group row a child, so tests can fetch any row
        // by position.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return dialog;
    }

    /** Opens the font picker from a panel's font row and waits for its font list. */
    private static app.stamps.FontPickerDialog openFontPicker(StampLayout panel) throws InterruptedException {
        // The font row is reached on an unfolded panel, so callers click the panel's name first.
        panel.binding.fontRow.performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.stamps.FontPickerDialog, true);
        app.stamps.FontPickerDialog picker = (app.stamps.FontPickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // More than one font means the list has loaded beyond the current font alone. The adapter
        // count must equal fonts.size so that list index i is adapter position i.
        await(() -> picker.fonts.size() > 1 && picker.binding.recyclerView.getAdapter().getItemCount() == picker.fonts.size(), true);
        return picker;
    }

    /** The picker's row of the font named name, laid out. */
    private static android.view.View fontRow(app.stamps.FontPickerDialog picker, String name) {
        androidx.recyclerview.widget.RecyclerView list = picker.binding.recyclerView;
        // The font list is long, so it is laid out up to 200000 px tall and every row gets a view
        // holder.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(200000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 200000);
        for (int i = 0; i < picker.fonts.size(); i++) {
            if (picker.fonts.get(i).getName().equals(name)) {
                // The index in fonts is used as the adapter position. That holds only while the
                // adapter shows fonts in the same order.
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // No font of that name is in the picker's list.
        throw new AssertionError("no font " + name);
    }

    @Test
    public void aBundledFontPickedInTheFontPickerIsSavedAndUsedByTheCameraStamp() throws Exception {
        SettingsFragment fragment = openStampSettings();
        StampLayout signature = fragment.binding.secondStampLayout;
        // Clicking the name unfolds the panel so its font row can be used.
        signature.binding.tvStampName.performClick();
        app.stamps.FontPickerDialog picker = openFontPicker(signature);
        // The stamp's font comes first and is checked; each row shows the stamp's text in its font,
        // a bundled one from the app's fonts.
        assertEquals("OpenSans-Regular.ttf", picker.fonts.get(0).getName());
        android.view.View current = fontRow(picker, "OpenSans-Regular.ttf");
        assertTrue(((android.widget.RadioButton) current.findViewById(R.id.radio)).isChecked());
        android.view.View rye = fontRow(picker, "Rye-Regular.ttf");
        android.widget.TextView label = rye.findViewById(R.id.label);
        // Each row previews the stamp's own text, here the default signature, not the font's name.
        assertEquals(fragment.getString(R.string.app_name), label.getText().toString());
        com.map.timestampcamera.pojo.Font ryeFont = picker.fonts.stream().filter(f -> f.getName().equals("Rye-Regular.ttf")).findFirst().get();
        // Reference equality checks that the label uses the very Typeface object loaded for that
        // font, not an equal copy.
        assertTrue(ryeFont.getTypeface() != null && label.getTypeface() == ryeFont.getTypeface());
        // A row click picks the font and closes the picker. idle lets the dismiss and the save
        // run.
        rye.performClick();
        idle();
        assertFalse(picker.isShowing());
        StampPreferences store = new StampPreferences();
        // The font is stored by file name for type 2. The camera stamp's fontFamily holds the same
        // name.
        assertEquals("Rye-Regular.ttf", await(() -> stored(c -> store.getFontFormat(2, c)), "Rye-Regular.ttf"));
        // The camera screen's signature stamp is in that font.
        assertEquals("Rye-Regular.ttf", ((com.map.timestampcamera.pojo.Stamp) stamp(cameraStamps(), 2)).getFontFamily());
    }

    @Test
    public void aDownloadableFontComesFromTheFontProviderIsAddedAndStamped() throws Exception {
        SettingsFragment fragment = openStampSettings();
        StampLayout time = fragment.binding.firstStampLayout;
        // The time panel is unfolded so its font row can be reached.
        time.binding.tvStampName.performClick();
        app.stamps.FontPickerDialog picker = openFontPicker(time);
        // The vintage set of the font-set drop-down: its families are asked of the font provider.
        picker.binding.languageSelector.performClick();
        // lazyPopup is a Kotlin Lazy, and getValue returns the drop-down the selector showed.
        popup.DropDownPopup dropDown = (popup.DropDownPopup) picker.lazyPopup.getValue();
        assertTrue(dropDown.isShowing());
        // performItemClick(view null, position 4, id 4) picks the fifth entry of the font-set
        // list. The list then refills with families fetched from the font provider.
        dropDown.getListView().performItemClick(null, 4, 4);
        idle();
        // After the pick, the selector shows exactly this label.
        assertEquals("ไทย (Thai)", picker.binding.languageSelector.getText().toString());
        await(() -> picker.fonts.stream().anyMatch(f -> f.getName().equals("Monoton")), true);
        com.map.timestampcamera.pojo.Font monoton = picker.fonts.stream().filter(f -> f.getName().equals("Monoton")).findFirst().get();
        // A provider font's typeface arrives after it appears in the list, so it is awaited
        // separately.
        assertEquals(true, await(() -> monoton.getTypeface() != null, true));
        android.view.View row = fontRow(picker, "Monoton");
        assertTrue(((android.widget.TextView) row.findViewById(R.id.label)).getTypeface() == monoton.getTypeface());
        // Its icon adds it to the user's fonts, which are saved.
        row.findViewById(R.id.icon).performClick();
        StampPreferences store = new StampPreferences();
        assertEquals(true, await(() -> ((java.util.Set<?>) stored(store::getSelectedFonts)).contains("Monoton"), true));
        // fontRow is fetched again because the list may have rebound after the add. The click then
        // picks the family for type 1.
        fontRow(picker, "Monoton").performClick();
        idle();
        assertEquals("Monoton", await(() -> stored(c -> store.getFontFormat(1, c)), "Monoton"));
        // The panel's preview takes the family when the provider has delivered it (its file, in the stand-in).
        assertEquals(true, await(() -> String.valueOf(((org.robolectric.shadows.ShadowLegacyTypeface) org.robolectric.shadow.api.Shadow.extract(
                time.binding.previewText.getTypeface())).getFontDescription().getFamilyName()).endsWith("DejaVuSans-ExtraLight.ttf"), true));
        assertEquals("Monoton", ((com.map.timestampcamera.pojo.Stamp) stamp(cameraStamps(), 1)).getFontFamily());
        // Opened again, the stamp's font comes first, marked as added.
        app.stamps.FontPickerDialog again = openFontPicker(time);
        assertEquals("Monoton", again.fonts.get(0).getName());
        // The saved family is marked as added, and the picker exposes that mark through isPremium.
        assertTrue(again.fonts.get(0).isPremium());
    }
}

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
    @Before
    public void clearTheStore() throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                androidx.datastore.preferences.core.PreferencesKt.edit(PermissionResultHandler.getDataStore(org.robolectric.RuntimeEnvironment.getApplication()),
                        (preferences, c) -> { ((androidx.datastore.preferences.core.MutablePreferences) preferences).clear(); return kotlin.Unit.INSTANCE; }, continuation));
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (idling the main looper) until the value is the expected one; returns the last value. */
    private static <T> T await(Supplier<T> value, T expected) throws InterruptedException {
        T last = null;
        for (int i = 0; i < 50; i++) {
            idle();
            last = value.get();
            if (Objects.equals(last, expected)) {
                break;
            }
            Thread.sleep(100);
        }
        return last;
    }

    /** A stamp setting read back from the store the camera screen reads. */
    private static Object stored(Function1<kotlin.coroutines.Continuation<Object>, Object> getter) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> getter.invoke(continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the settings screen, as the camera screen's settings button does, on its stamps tab. */
    private static SettingsFragment openStampSettings() throws InterruptedException {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.settings_tabs);
        tabs.getTabAt(1).select();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.stamp_settings_container);
        // The page loads the five stamps from the store.
        await(() -> fragment.binding.firstStampLayout.binding.tvStampText.getText().length() > 0, true);
        return fragment;
    }

    private static List<StampBase> cameraStamps() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getStampViewModel().stamps.getValue() != null, true);
        return main.getStampViewModel().stamps.getValue();
    }

    private static StampBase stamp(List<StampBase> stamps, int type) {
        return stamps.stream().filter(s -> s.getType() == type).findFirst().orElseThrow(AssertionError::new);
    }

    @Test
    public void theFiveStampsAreShownAndTheOnOffBoxSwitchesTheCameraStamp() throws InterruptedException {
        SettingsFragment fragment = openStampSettings();
        StampLayout time = fragment.binding.firstStampLayout;
        StampLayout signature = fragment.binding.secondStampLayout;
        // Each panel shows its stamp: the date now, the signature text, on or off.
        assertEquals(fragment.getString(R.string.date_time), time.binding.tvStampName.getText().toString());
        assertTrue(time.binding.enableCheckBox.isChecked());
        assertEquals(fragment.getString(R.string.app_name), signature.binding.tvStampText.getText().toString());
        assertFalse(signature.binding.enableCheckBox.isChecked());
        assertEquals(fragment.getString(R.string.location), fragment.binding.locationStampLayout.binding.tvStampName.getText().toString());
        assertEquals(fragment.getString(R.string.logo), fragment.binding.imageStampLayout.binding.tvStampName.getText().toString());
        assertEquals(6, fragment.binding.lastStampLayout.stampType);
        // The signature stamp is switched on; the time stamp off.
        signature.binding.enableCheckBox.performClick();
        time.binding.enableCheckBox.performClick();
        StampPreferences store = new StampPreferences();
        assertEquals(true, await(() -> stored(store::getBooleanPrefL2), true));
        assertEquals(false, await(() -> stored(store::getBooleanPrefA), false));
        // The camera screen draws the signature and not the date.
        List<StampBase> stamps = cameraStamps();
        assertTrue(stamp(stamps, 2).isEnabled());
        assertFalse(stamp(stamps, 1).isEnabled());
    }
}

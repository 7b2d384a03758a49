/*
 * Checks a first launch under Robolectric. It clears the settings store, starts the splash screen
 * and expects it to finish after starting the main screen. It then builds the main screen from
 * that same intent, checks its camera controls, and runs the main looper until the language picker
 * shows.
 */
package com.map.timestampcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKt;

import app.collect.PermissionResultHandler;
import app.stamps.ListPickerDialog;

import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.activities.SplashActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheCameraScreen() throws InterruptedException {
        // A first launch: nothing stored yet.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                PreferencesKt.edit(PermissionResultHandler.getDataStore(RuntimeEnvironment.getApplication()),
                        (preferences, c) -> { ((MutablePreferences) preferences).clear(); return Unit.INSTANCE; }, continuation));
        // setup() runs create, start and resume, so any activity the splash starts during those
        // steps is already recorded when getNextStartedActivity reads it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from the captured intent gives the main screen exactly the extras the splash
        // sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.binding.cameraView);
        assertNotNull(main.binding.captureButton);
        // These counts tie the test to the layout: two mode tabs and four children in the radio
        // group.
        assertEquals(2, main.binding.modeTabs.getTabCount());
        assertEquals(4, main.binding.radioGroup.getChildCount());
        // The first start ends on the language picker, once its shown flag is stored.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof ListPickerDialog); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

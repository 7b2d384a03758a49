package com.map.timestampcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.CameraFragment;
import app.settings.SettingsRepository;
import app.stamps.ListPickerDialog;

import com.map.timestampcamera.activities.SettingsActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Objects;

/** The settings screen, opened as the camera screen's settings button opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private CameraFragment open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (CameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    /** Reads a setting from the store, waiting for a write launched on another thread to land. */
    private static <T> T read(SettingsRepository repository, Function1<kotlin.coroutines.Continuation<? super T>, Object> getter, T expected) throws InterruptedException {
        T value = null;
        for (int i = 0; i < 50; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            value = (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> getter.invoke((kotlin.coroutines.Continuation<? super T>) continuation));
            if (Objects.equals(value, expected)) {
                break;
            }
            Thread.sleep(100);
        }
        return value;
    }

    /** Picks the row showing text in the list dialog on screen. */
    private static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ListPickerDialog && dialog.isShowing());
        RecyclerView list = ((ListPickerDialog) dialog).binding.A;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((android.widget.TextView) row.findViewById(R.id.label)).getText().toString().equals(text)) {
                row.performClick();
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void switchIsSavedToTheStore() throws InterruptedException {
        CameraFragment fragment = open();
        SettingsRepository repository = new SettingsRepository(fragment.requireContext());
        // Record audio is on until changed; the switch shows the stored value.
        assertTrue(fragment.binding.formatSwitch.isChecked());
        fragment.binding.formatSwitch.performClick();
        assertFalse(read(repository, repository::isHdrEnabled, false));
        // Hide stamps is off until changed.
        fragment.binding.gridSwitch.performClick();
        assertTrue(read(repository, repository::isMirrorEnabled, true));
    }

    @Test
    public void listValueIsSavedToTheStore() throws InterruptedException {
        CameraFragment fragment = open();
        SettingsRepository repository = new SettingsRepository(fragment.requireContext());
        String[] functions = fragment.getResources().getStringArray(R.array.volume_button_functions);
        fragment.binding.ninthOption.performClick();
        pick(functions[2]);
        assertEquals(2, (int) read(repository, repository::getBrightness, 2));
        assertEquals(functions[2], fragment.binding.volumeText.getText().toString());
    }

    @Test
    public void languageIsApplied() {
        CameraFragment fragment = open();
        String[] languages = fragment.getResources().getStringArray(R.array.language);
        String[] codes = fragment.getResources().getStringArray(R.array.language_code);
        fragment.binding.firstItem.performClick();
        pick(languages[2]);
        assertEquals(codes[2], AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }
}

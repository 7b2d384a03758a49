/*
 * Opens the settings fragment as the camera screen's settings button opens it, drives its
 * controls, and checks each change both in the store, through SettingsRepository, and on screen.
 * Store writes land later on another thread, so read() polls a suspend getter until it returns the
 * expected value. pick() lays out the list dialog so it can click a row by its label. Further
 * tests cover a permanent camera denial, speech and folder-picker results, the shutter sound
 * reaching the camera screen, and a queued picture saved once storage access is granted.
 */
package com.map.timestampcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.CameraFragment;
import app.settings.SettingsRepository;
import app.stamps.ListPickerDialog;

import com.map.timestampcamera.activities.MainActivity;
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
    /**
     * MainActivity's settings button only starts an intent, so SettingsActivity is built from that
     * intent by hand.
     */
    private CameraFragment open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.settingsButton.performClick();
        Intent settings = Shadows.shadowOf(main).getNextStartedActivity();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        // Idling the main looper lets the work the fragment posted during setup run before a test
        // touches its views.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (CameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    /** Reads a setting from the store, waiting for a write launched on another thread to land. */
    private static Object read(Function1<kotlin.coroutines.Continuation<Object>, Object> getter, Object expected) throws InterruptedException {
        // Polls up to 50 times, 100 ms apart, idling the main looper each time. If the value never
        // equals expected, the last value read is returned so the caller's assertEquals reports
        // it.
        Object value = null;
        for (int i = 0; i < 50; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Seen from Java, the getter is a suspend function taking a Continuation;
            // runBlocking's lambda hands its continuation on, so the call completes on this
            // thread.
            value = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> getter.invoke(continuation));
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
        RecyclerView list = ((ListPickerDialog) dialog).binding.listItems;
        // The list has no parent to lay it out, so it is measured 1080 px wide and up to 4000 px
        // tall, then laid out. Only rows created within that height become children, so a row
        // below it would not be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The label must match exactly. The first matching row is clicked and the looper idled
            // so its click handlers run before returning.
            if (((android.widget.TextView) row.findViewById(R.id.label)).getText().toString().equals(text)) {
                row.performClick();
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No row with that label means the test fails here.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void switchIsSavedToTheStore() throws InterruptedException {
        CameraFragment fragment = open();
        SettingsRepository repository = new SettingsRepository(fragment.requireContext());
        // Record audio is on until changed; the switch shows the stored value.
        assertTrue(fragment.binding.formatSwitch.isChecked());
        // formatSwitch toggles record audio, as the store read below shows.
        fragment.binding.formatSwitch.performClick();
        assertEquals(false, read(repository::isRecordAudioEnabled, false));
        // Hide stamps is off until changed.
        fragment.binding.gridSwitch.performClick();
        assertEquals(true, read(repository::shouldHideStamps, true));
    }

    @Test
    public void listValueIsSavedToTheStore() throws InterruptedException {
        CameraFragment fragment = open();
        SettingsRepository repository = new SettingsRepository(fragment.requireContext());
        // The labels come from the array the dialog lists, so functions[2] is the row for stored
        // value 2.
        String[] functions = fragment.getResources().getStringArray(R.array.volume_button_functions);
        fragment.binding.ninthOption.performClick();
        pick(functions[2]);
        assertEquals(2, read(repository::getVolumeButtonFunction, 2));
        // The fragment's text shows the picked label as soon as pick returns.
        assertEquals(functions[2], fragment.binding.volumeText.getText().toString());
    }

    @Test
    public void languageIsApplied() {
        CameraFragment fragment = open();
        String[] languages = fragment.getResources().getStringArray(R.array.language);
        String[] codes = fragment.getResources().getStringArray(R.array.language_code);
        // firstItem opens the language list, and pick chooses the row at index 2.
        fragment.binding.firstItem.performClick();
        pick(languages[2]);
        // The app locales are set to the code at the same index, so the language and language_code
        // arrays must stay in step.
        assertEquals(codes[2], AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }

    @Test
    public void probedResolutionIsPicked() throws InterruptedException {
        // The user allows the camera; the phone has a back and a front camera.
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        device.CameraDevice.install();
        CameraFragment fragment = open();
        // The settings page probes the cameras once for the sizes they support (reopening each: slow on a loaded machine).
        for (int i = 0; i < 300 && !Boolean.TRUE.equals(fragment.getViewModel().ratioState.getValue()); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(true, fragment.getViewModel().ratioState.getValue());
        SettingsRepository repository = new SettingsRepository(fragment.requireContext());
        fragment.binding.fourthItem.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Index 1 is the second size listed. Its toString is the label pick looks for, and the
        // object itself is what the store should hold.
        Object size = ((ListPickerDialog) dialog).items.get(1);
        pick(size.toString());
        assertEquals(size, read(repository::getFrontCameraResolution, size));
        assertEquals(size.toString(), fragment.binding.frontPhotoText.getText().toString());
    }

    @Test
    public void cameraDeniedForGoodOpensTheAppSettings() {
        CameraFragment fragment = open();
        // The user denied the camera and asked not to be asked again: the page offers the app's settings.
        fragment.onRequestPermissionsResult(1003, new String[]{android.Manifest.permission.CAMERA}, new int[]{-1});
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.dialog.isShowing());
        ((app.binding.DialogFourMessageBinding) ((app.stamps.MessageDialog) fragment.dialog).binding).positiveButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens an activity through the fragment's activity, which recorded it
        // as its next started intent.
        android.content.Intent next = Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", next.getAction());
        // The data is a package URI naming this app, so the details page opens for it.
        assertEquals("package:" + fragment.requireContext().getPackageName(), next.getData().toString());
    }

    @Test
    public void voiceWordFoldersQualitySectionsAndConfirm() throws InterruptedException {
        CameraFragment fragment = open();
        SettingsActivity activity = (SettingsActivity) fragment.requireActivity();
        SettingsRepository repository = new SettingsRepository(fragment.requireContext());
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        // The voice-command word is spoken: speech recognition answers request 7.
        fragment.binding.firstActionText.performClick();
        // Taking the started intent lets the same intent be handed back with a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult speech = shadow.getNextStartedActivityForResult();
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", speech.intent.getAction());
        java.util.ArrayList<String> words = new java.util.ArrayList<>(java.util.Collections.singletonList("Cheese"));
        // The result carries one recognised word, Cheese, under the speech results extra.
        shadow.receiveResult(speech.intent, android.app.Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra("android.speech.extra.RESULTS", words));
        assertEquals("Cheese", read(repository::getVoiceCommand, "Cheese"));
        assertEquals("Cheese", fragment.binding.voiceCommandText.getText().toString());
        // The two storage folders are picked in the document-tree picker: the tree is stored, with its permission kept, and its path shown.
        fragment.binding.sixthOption.performClick();
        // A tree URI like the one the document-tree picker returns. Its document id
        // primary:DCIM/Stamped is shown as DCIM/Stamped, the part after the colon.
        android.net.Uri stamped = android.provider.DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:DCIM/Stamped");
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(stamped));
        assertEquals(stamped.toString(), read(repository::getStoragePath, stamped.toString()));
        assertEquals("DCIM/Stamped", fragment.binding.storagePathText.getText().toString());
        // get(0) finds the stamped tree, the only persisted permission at this point.
        assertEquals(stamped, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        fragment.binding.seventhOption.performClick();
        android.net.Uri plain = android.provider.DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Pictures/Plain");
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(plain));
        // The second folder is stored under its own key, separate from the stamped one.
        assertEquals(plain.toString(), read(repository::getStoragePathWithoutStamp, plain.toString()));
        assertEquals("Pictures/Plain", fragment.binding.storagePathWithoutStampText.getText().toString());
        // Image quality is set with the seek bar.
        fragment.binding.seekBar.setProgress(70);
        // setProgress does not save on its own. Saving happens when a SeekBarListener built with 4
        // and this fragment handles the end of a drag.
        new app.listeners.SeekBarListener(4, fragment).onStopTrackingTouch(fragment.binding.seekBar);
        assertEquals(70, read(repository::getImageQuality, 70));
        // The camera section folds and unfolds from its header.
        int shown = fragment.binding.topPanel.getVisibility();
        fragment.binding.secondItem.performClick();
        assertEquals(shown == View.VISIBLE ? View.GONE : View.VISIBLE, fragment.binding.topPanel.getVisibility());
        // Case 19 asks for confirmation; the positive button closes the dialog.
        fragment.binding.secondActionText.performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        ((app.binding.DialogFourMessageBinding) ((app.stamps.MessageDialog) confirm).binding).positiveButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Checked after idling, in case the dismiss is posted rather than done at once.
        assertFalse(confirm.isShowing());
    }

    @Test
    public void aSwitchChangedHereIsWhatTheCameraScreenUses() throws InterruptedException {
        CameraFragment fragment = open();
        SettingsRepository repository = new SettingsRepository(fragment.requireContext());
        // Camera sound is on until changed; it is switched off here.
        assertTrue(fragment.binding.previewSwitch.isChecked());
        fragment.binding.previewSwitch.performClick();
        assertEquals(false, read(repository::isCameraSoundEnabled, false));
        // The camera screen opened afterwards takes pictures without the shutter sound.
        com.map.timestampcamera.activities.MainActivity main = Robolectric.buildActivity(com.map.timestampcamera.activities.MainActivity.class).setup().get();
        for (int i = 0; i < 50 && main.binding.cameraView.getPlaySounds(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertFalse(main.binding.cameraView.getPlaySounds());
    }

    @Test
    public void aGrantedStoragePermissionSavesThePendingImage() throws Exception {
        // The media provider class is registered under MediaStore's authority, so the saved copy
        // can be queried below.
        Robolectric.setupContentProvider(host.MediaProviderStandIn.class, android.provider.MediaStore.AUTHORITY);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A picture waits in the queue for the storage permission.
        java.io.File picture = new java.io.File(activity.getCacheDir(), "scan.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // pendingUris is the queue of pictures waiting for storage access; it holds one file URI
        // here.
        activity.pendingUris.add(android.net.Uri.fromFile(picture));
        // The permission was granted above, so the launched request comes back granted and the
        // queue is worked through.
        activity.getStoragePermissionLauncher().launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granted: it is copied into the app's DCIM folder and the copy it came from is removed.
        String[] columns = {"_display_name", "bucket_display_name"};
        int rows = 0;
        for (int i = 0; i < 50 && rows == 0; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // media_type=1 selects image rows in the external files table; polling continues until
            // the copy appears.
            try (android.database.Cursor cursor = app.getContentResolver().query(android.provider.MediaStore.Files.getContentUri("external"), columns, "media_type=1", null, null)) {
                rows = cursor.getCount();
                if (rows == 1) {
                    cursor.moveToFirst();
                    // The display name must be IMG_, eight digits, an underscore, six digits and
                    // .jpg.
                    assertTrue(cursor.getString(0).matches("IMG_\\d{8}_\\d{6}\\.jpg"));
                    // bucket_display_name is the folder the copy was saved into.
                    assertEquals("PhotoStamp Camera Pro", cursor.getString(1));
                }
            }
            Thread.sleep(100);
        }
        assertEquals(1, rows);
        // After copying, the source file is deleted and the queue emptied.
        assertFalse(picture.exists());
        assertTrue(activity.pendingUris.isEmpty());
    }
}

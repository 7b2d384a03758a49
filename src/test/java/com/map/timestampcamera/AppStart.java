/*
 * Grants the runtime permissions, installs the camera device and registers the media provider
 * class under MediaStore's authority, then resolves the package's launcher activity and starts it.
 * Each activity is built and set up; if it is not finishing, its decor view is drawn into a bitmap
 * and saved, named by step number and class. The next activity is whichever one the previous
 * activity started, so the loop follows a chain of up to ten screens and stops when one starts
 * nothing.
 */
package com.map.timestampcamera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn test -Pstart): runs the manifest's launcher activity under Robolectric,
 * follows the activities it starts, and writes a PNG of each screen to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        // The user allows the camera, the microphone and the location; the phone has two cameras.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Installed before any activity is built, so camera code started by the activities finds
        // two cameras.
        device.CameraDevice.install();
        // The phone's media provider, where photos are saved and the thumbnail is read.
        Robolectric.setupContentProvider(host.MediaProviderStandIn.class, android.provider.MediaStore.AUTHORITY);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first launcher match. With no launcher activity, the list is empty and
        // get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        Intent intent = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        // n numbers the screens from 1 and caps the chain at ten, so activities that keep starting
        // each other still end the run.
        for (int n = 1; intent != null && n <= 10; n++) {
            // The class is loaded from the intent's component name; asSubclass throws
            // ClassCastException when it is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("started " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
            if (!activity.isFinishing()) {
                View view = activity.getWindow().getDecorView();
                // The qualifiers give a 411×731 dp screen. At xhdpi's density of 2, that is
                // 822×1462 pixels.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                File png = new File(dir, n + "-" + type.getSimpleName() + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("wrote " + png);
            }
            // Null when the activity started nothing, which ends the loop.
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }
}

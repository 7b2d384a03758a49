/*
 * Stand-in for the phone's camera hardware under Robolectric (a device, which is not rebuilt here).
 * install() reports a back and a front camera with their sizes and camcorder profiles; the shadows
 * beside this file give the preview a surface (TextureSurfaceShadow), hand back a real JPEG for a
 * picture (CameraDeviceShadow) and write a real file for a video (VideoRecorderShadow), so that
 * CameraView's own code and the app's camera listeners run. robolectric.properties registers the
 * shadows; a run calls install() before it opens the camera screen.
 */
package device;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

public final class CameraDevice {
    private CameraDevice() {}

    /** Adds camera 0 (back) and camera 1 (front) with the profiles CameraView asks for. */
    public static void install() {
        ShadowCamera.clearCameraInfo();
        ShadowCamcorderProfile.reset();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
    }

    private static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        info.canDisableShutterSound = true;
        ShadowCamera.addCameraInfo(id, info);
        int[][] qualities = {
            {CamcorderProfile.QUALITY_HIGH, 1920, 1080}, {CamcorderProfile.QUALITY_1080P, 1920, 1080},
            {CamcorderProfile.QUALITY_720P, 1280, 720}, {CamcorderProfile.QUALITY_480P, 720, 480},
            {CamcorderProfile.QUALITY_LOW, 640, 480}
        };
        for (int[] q : qualities) {
            ShadowCamcorderProfile.addProfile(id, q[0], ShadowCamcorderProfile.createProfile(
                    30, q[0], MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                    8_000_000, 30, q[1], q[2], MediaRecorder.AudioEncoder.AAC, 128_000, 44_100, 1));
        }
    }
}

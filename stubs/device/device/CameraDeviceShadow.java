/*
 * Stand-in for the camera hardware's driver (see CameraDevice): the parameters a phone's camera
 * reports, and a real JPEG of the chosen picture size when a picture is taken.
 */
package device;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class CameraDeviceShadow extends ShadowCamera {
    @RealObject private Camera realCamera;

    @Override
    @Implementation
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        // Where a real camera reports its hardware, this stub sets one fixed list, once, while
        // video-size-values is still unset.
        if (parameters.get("video-size-values") == null) {
            parameters.set("picture-size-values", "1600x1200,1280x960,1280x720,640x480");
            parameters.set("picture-size", "1280x960");
            parameters.set("preview-size-values", "1280x960,1280x720,640x480");
            parameters.set("preview-size", "640x480");
            parameters.set("video-size-values", "1920x1080,1280x720,640x480");
            parameters.set("flash-mode-values", "off,on,auto,torch");
            parameters.set("flash-mode", "off");
            parameters.set("focus-mode-values", "auto,continuous-picture,continuous-video");
            parameters.set("focus-mode", "auto");
            parameters.set("zoom-supported", "true");
            parameters.set("max-zoom", "4");
            parameters.set("zoom-ratios", "100,150,200,250,300");
            parameters.set("zoom", "0");
            parameters.set("max-exposure-compensation", "4");
            parameters.set("min-exposure-compensation", "-4");
            parameters.set("exposure-compensation-step", "0.5");
            parameters.set("max-num-focus-areas", "1");
            parameters.set("max-num-metering-areas", "1");
            parameters.set("whitebalance-values", "auto");
            parameters.set("scene-mode-values", "auto");
            super.setParameters(parameters);
        }
        return parameters;
    }

    /**
     * Unlike Android's Camera, which also calls the raw and postview callbacks and stops the
     * preview, this stub runs only shutter and jpeg, with a drawn JPEG of the picture size.
     */
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        Camera.Size size = getParameters().getPictureSize();
        byte[] data = jpeg(size.width, size.height);
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(() -> {
            if (shutter != null) shutter.onShutter();
            if (jpeg != null) jpeg.onPictureTaken(data, realCamera);
        });
    }

    /** A plain scene: sky over ground, written as a real JPEG. */
    static byte[] jpeg(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x4A90C8));
        g.fillRect(0, 0, width, height / 2);
        g.setColor(new Color(0x5B8C3A));
        g.fillRect(0, height / 2, width, height - height / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

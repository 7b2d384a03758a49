/*
 * Stand-in for the phone's video encoder (see CameraDevice): a recording writes a real file to the
 * output the recorder was given.
 */
package device;

import android.media.MediaRecorder;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class VideoRecorderShadow extends ShadowMediaRecorder {
    private String path;
    private FileDescriptor descriptor;

    @Override
    @Implementation
    protected void setOutputFile(String path) {
        super.setOutputFile(path);
        this.path = path;
    }

    @Override
    @Implementation
    protected void setOutputFile(FileDescriptor descriptor) {
        super.setOutputFile(descriptor);
        this.descriptor = descriptor;
    }

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        // An MP4 file type box followed by the frames the camera would have encoded.
        byte[] header = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '2'};
        // The file is written on every stop; MediaRecorder.stop throws instead when no valid data
        // arrived.
        try (FileOutputStream out = path != null ? new FileOutputStream(path) : new FileOutputStream(descriptor)) {
            out.write(header);
            out.write(CameraDeviceShadow.jpeg(64, 48));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

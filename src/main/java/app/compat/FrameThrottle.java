/*
 * Filters texture frames so that only frames at least a minimum interval apart are forwarded, by
 * posting the callback to the main thread. The no-argument constructor reads that interval in
 * milliseconds from a settings flag and stores it in nanoseconds, the unit of SurfaceTexture
 * timestamps. The two factory methods instead fill the three fields with a file's device id, inode
 * number and whether it is a symbolic link.
 */
package app.compat;

import android.graphics.SurfaceTexture;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructStat;

import app.shared.AdsSettings;
import app.threading.MainThread;

import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.Wd;
import com.google.android.gms.internal.ads.Yd;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class FrameThrottle {
    public final long minIntervalNanos;
    public long lastTimestamp;
    public boolean firstFrame;

    public FrameThrottle() {
        // The flag value is unboxed, so a missing entry throws NullPointerException.
        this.minIntervalNanos = TimeUnit.MILLISECONDS.toNanos((Long) AdsSettings.instance.flags.get(H7.K));
        firstFrame = true;
    }

    public FrameThrottle(long interval, long timestamp, boolean first) {
        minIntervalNanos = interval;
        lastTimestamp = timestamp;
        firstFrame = first;
    }

    /**
     * lstat does not follow a final symbolic link. Any failure, including the errno error, is
     * rethrown wrapped in IOException.
     */
    public static FrameThrottle fromPath(String path) throws IOException {
        try {
            StructStat stat = Os.lstat(path);
            return new FrameThrottle(stat.st_dev, stat.st_ino, OsConstants.S_ISLNK(stat.st_mode));
        } catch (Throwable e) {
            throw new IOException(e);
        }
    }

    public static FrameThrottle fromFileDescriptor(FileDescriptor fileDescriptor) throws IOException {
        try {
            StructStat stat = Os.fstat(fileDescriptor);
            return new FrameThrottle(stat.st_dev, stat.st_ino, OsConstants.S_ISLNK(stat.st_mode));
        } catch (Throwable e) {
            throw new IOException(e);
        }
    }

    // Forwards a frame to the main thread unless it came sooner than the minimum interval after the last one.
    public void onFrameAvailable(SurfaceTexture tm, Yd callback) {
        // With a null callback the frame is ignored and the state is left untouched.
        if (callback != null) {
            long currentTimestamp = tm.getTimestamp();
            if (!firstFrame) {
                long delta = currentTimestamp - lastTimestamp;
                // Math.abs also drops frames whose timestamp went backwards by less than the
                // interval. With a 100 ms minimum, frames at 0 and 50 ms leave only the first
                // forwarded. The next frame is then measured against 0, because dropped frames do
                // not update lastTimestamp.
                if (Math.abs(delta) < minIntervalNanos) {
                    return;
                }
            }
            firstFrame = false;
            lastTimestamp = currentTimestamp;
            MainThread.handler.post(new Wd(callback, 3));
        }
    }
}

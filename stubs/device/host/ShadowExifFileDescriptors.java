package host;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * STAND-IN for the device's file-descriptor calls that androidx ExifInterface makes when it reads
 * or rewrites a picture through a ParcelFileDescriptor (PhotoSaver writes the EXIF tags that way,
 * the gallery reads the location that way). Robolectric's android.system.Os has no dup and only
 * pretends to seek, and on the JVM closing a stream built on a FileDescriptor closes the
 * descriptor, which on Android it does not. Registered for all tests and the start in
 * robolectric.properties (instrumentedPackages=androidx.exifinterface). Linux only (/proc/self/fd).
 */
public final class ShadowExifFileDescriptors {
    private ShadowExifFileDescriptors() {
    }

    private static int number(FileDescriptor fd) throws ErrnoException {
        try {
            Field field = FileDescriptor.class.getDeclaredField("fd");
            field.setAccessible(true);
            return field.getInt(fd);
        } catch (ReflectiveOperationException e) {
            throw new ErrnoException("fd", OsConstants.EBADF);
        }
    }

    /** ExifInterfaceUtils.closeQuietly: a stream on a borrowed descriptor leaves it open, as on Android. */
    @Implements(className = "androidx.exifinterface.media.ExifInterfaceUtils", isInAndroidSdk = false)
    public static class Utils {
        @Implementation
        protected static void closeQuietly(Closeable closeable) {
            if (closeable == null || borrowsDescriptor(closeable)) {
                return;
            }
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }

        private static boolean borrowsDescriptor(Closeable closeable) {
            if (!(closeable instanceof FileInputStream) && !(closeable instanceof FileOutputStream)) {
                return false;
            }
            try {
                Field path = closeable.getClass().getDeclaredField("path");
                path.setAccessible(true);
                return path.get(closeable) == null;
            } catch (ReflectiveOperationException e) {
                return false;
            }
        }
    }

    /** ExifInterfaceUtils.Api21Impl: dup, lseek and close on the real descriptor. */
    @Implements(className = "androidx.exifinterface.media.ExifInterfaceUtils$Api21Impl", isInAndroidSdk = false)
    public static class Api21 {
        @Implementation
        protected static FileDescriptor dup(FileDescriptor fd) throws ErrnoException {
            // The descriptor from Os.dup shares the original's offset and access mode; this one is
            // opened read-only and moves on its own.
            try {
                // A second open of the same file, with its own offset, like dup's copy.
                return new RandomAccessFile("/proc/self/fd/" + number(fd), "r").getFD();
            } catch (IOException e) {
                throw new ErrnoException("dup", OsConstants.EBADF);
            }
        }

        @Implementation
        protected static long lseek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            number(fd);
            try {
                // The channel of a stream on the descriptor moves the descriptor's own offset; the
                // stream is not closed, so the descriptor stays open.
                FileChannel channel = new FileInputStream(fd).getChannel();
                // Any whence other than SEEK_CUR or SEEK_END counts as SEEK_SET here; lseek fails
                // with EINVAL instead.
                long base = whence == OsConstants.SEEK_CUR ? channel.position() : whence == OsConstants.SEEK_END ? channel.size() : 0;
                channel.position(base + offset);
                return channel.position();
            } catch (IOException e) {
                throw new ErrnoException("lseek", OsConstants.ESPIPE);
            }
        }

        @Implementation
        protected static void close(FileDescriptor fd) throws ErrnoException {
            try {
                new FileInputStream(fd).close();
            } catch (IOException e) {
                throw new ErrnoException("close", OsConstants.EBADF);
            }
        }
    }
}

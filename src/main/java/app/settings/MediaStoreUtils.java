/*
 * Static helpers for saving camera output to shared storage. They build DCIM and Documents paths
 * under a fixed subfolder, insert JPEG and MP4 rows into MediaStore, copy files into streams,
 * decode bitmaps at a sample size chosen from free heap, and read and write EXIF rotation, GPS and
 * time tags. Inserts use relative_path from API 29 and an absolute _data path below it, so callers
 * below 29 must write the real file at the same path they pass in. readRotation and the
 * orientation switch in writeExifAttributes map between EXIF codes and degrees in opposite
 * directions. The class keeps no mutable state.
 */
package app.settings;

import androidx.exifinterface.media.ExifInterface;

import com.map.timestampcamera.pojo.LocationText;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.BuildersKt;

public final class MediaStoreUtils {

    /**
     * Singleton handle that callers read before making the static calls; none of the methods use
     * instance state.
     */
    public static final MediaStoreUtils INSTANCE = new MediaStoreUtils();

    /**
     * Relative path made of DCIM, a separator and the fixed subfolder. API 29+ inserts pass it as
     * relative_path, so items land in the same folder that getPhotoDirectory returns as an
     * absolute path.
     */
    public static final String appDcimDirectory;

    /**
     * Relative path of the shared DCIM/Camera folder, the same folder getCameraDirectory builds as
     * an absolute path.
     */
    public static final String cameraDirectory;

    /**
     * Relative path of the fixed subfolder inside Documents, where createDocumentPath places its
     * files.
     */
    public static final String documentsDirectory;

    static {
        StringBuilder builder = new StringBuilder().append(Environment.DIRECTORY_DCIM);
        String separator = File.separator;
        appDcimDirectory = builder.append(separator).append("PhotoStamp Camera Pro").toString();
        cameraDirectory = Environment.DIRECTORY_DCIM + separator + "Camera";
        documentsDirectory = Environment.DIRECTORY_DOCUMENTS + separator + "PhotoStamp Camera Pro";
    }

    /**
     * Builds the MediaStore columns for one JPEG and inserts them into external images. path is
     * used only below API 29 and relativePath only from 29. orientation, in degrees, is written
     * only when non-null. The result is the new row Uri, or null if the resolver returns null.
     */
    public static final Uri insertImage(Context context, String path, String relativePath, Integer orientation, String displayName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", displayName);
        contentValues.put("mime_type", "image/jpeg");
        if (orientation != null) {
            contentValues.put("orientation", orientation);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("relative_path", relativePath);
        } else {
            contentValues.put("_data", path);
        }
        // On API 29+ an IllegalArgumentException from the default external volume triggers one
        // retry against the external_primary volume. A failure of that retry propagates, and so
        // does the original exception below API 29.
        try {
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } catch (IllegalArgumentException e) {
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver contentResolver = context.getContentResolver();
                Uri contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                return contentResolver.insert(contentUri, contentValues);
            }
            throw e;
        }
    }

    /**
     * Same column layout as insertImage, but for an MP4: on API 29+ it always goes into
     * appDcimDirectory, and below 29 to the absolute path. There is no orientation column and no
     * volume retry, so an IllegalArgumentException from insert propagates.
     */
    public static final Uri insertVideo(Application application, String path, String displayName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", displayName);
        contentValues.put("mime_type", "video/mp4");
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("relative_path", appDcimDirectory);
        } else {
            contentValues.put("_data", path);
        }
        return application.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * Streams the whole file into outputStream in 1024-byte chunks and closes only its own input,
     * so the caller owns outputStream and must close it. An empty file writes nothing, and a
     * missing file throws FileNotFoundException before anything is written.
     */
    public static final void copyFileTo(OutputStream outputStream, File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(fileInputStream, th);
            throw th;
        }
        fileInputStream.close();
    }

    /**
     * Returns an absolute path for a new PDF named from a fixed prefix and the local time to the
     * second, inside the fixed subfolder of the public Documents folder. It creates both folders
     * if absent, without checking whether mkdirs succeeds. It does not create the file itself; the
     * caller's FileOutputStream does.
     */
    public static String createDocumentPath() {
        String fileName = "Document_ " + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date())
                + ".pdf";
        File documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (!documentsDir.exists()) {
            documentsDir.mkdirs();
        }
        String separator = File.separator;
        File myAppDir = new File(new StringBuilder().append(documentsDir.getAbsolutePath()).append(separator).append("PhotoStamp Camera Pro").toString());
        if (!myAppDir.exists()) {
            myAppDir.mkdirs();
        }
        return myAppDir.getAbsolutePath() + separator + fileName;
    }

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds set, fills only outWidth and
     * outHeight. The second pass decodes pixels at a sample size chosen so the estimated pixel
     * memory stays under half the heap still free.
     */
    public static Bitmap decodeSampledBitmap(byte[] source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(source, 0, source.length, options);
        Runtime runtime = Runtime.getRuntime();
        // All figures are whole MiB: used memory is total minus free, and maxMemory here is the
        // heap limit minus used memory, that is, the remaining headroom.
        long usedMemory = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L;
        long maxMemory = runtime.maxMemory() / 1048576L - usedMemory;
        // The estimate assumes four bytes per pixel. Example: a 4000 by 3000 image needs
        // 48,000,000 bytes, or 45 MiB after integer division. With 60 MiB of headroom the limit is
        // 30, so j becomes 2 and the estimate 45/2 = 22, which ends the loop with inSampleSize 2.
        long memoryToBeAllocated = options.outWidth * options.outHeight * 4 / 1048576L;
        int j = 1;
        while (memoryToBeAllocated > maxMemory / 2) {
            j++;
            memoryToBeAllocated /= j;
        }
        options.inSampleSize = j;
        // A mutable result lets callers draw onto the bitmap.
        options.inMutable = true;
        options.inJustDecodeBounds = false;
        try {
            return BitmapFactory.decodeByteArray(source, 0, source.length, options);
        } catch (OutOfMemoryError e) {
            // There is a single retry with one more step of sampling; a second OutOfMemoryError
            // propagates to the caller.
            options.inSampleSize = j + 1;
            return BitmapFactory.decodeByteArray(source, 0, source.length, options);
        }
    }

    /**
     * Applies the same bounds pass, headroom-based sizing and single OutOfMemoryError retry as
     * decodeSampledBitmap to a fixed drawable resource from the context's resources.
     */
    public static Bitmap loadPlaceholderBitmap(Context context) {
        Resources res = context.getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, 2131230878, options);
        Runtime runtime = Runtime.getRuntime();
        long usedMemory = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L;
        long maxMemory = runtime.maxMemory() / 1048576L - usedMemory;
        long memoryToBeAllocated = options.outWidth * options.outHeight * 4 / 1048576L;
        int j = 1;
        while (memoryToBeAllocated > maxMemory / 2) {
            j++;
            memoryToBeAllocated /= j;
        }
        options.inSampleSize = j;
        options.inMutable = true;
        options.inJustDecodeBounds = false;
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(res, 2131230878, options);
            return bitmap;
        } catch (OutOfMemoryError e) {
            options.inSampleSize = j + 1;
            Bitmap bitmap = BitmapFactory.decodeResource(res, 2131230878, options);
            return bitmap;
        }
    }

    /**
     * Uses the same sizing as decodeSampledBitmap, but the source is a content Uri. The Uri is
     * opened once for the bounds pass and again for the pixel pass, because the first pass
     * consumes its stream. Returns null when the second open yields null; checked exceptions such
     * as FileNotFoundException escape undeclared.
     */
    public static Bitmap decodeSampledBitmapFromUri(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                try {
                    BitmapFactory.decodeStream(inputStream, null, options);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(inputStream, th);
                    throw th;
                }
                inputStream.close();
            }
            InputStream inputStream3 = context.getContentResolver().openInputStream(uri);
            if (inputStream3 != null) {
                Bitmap bitmap;
                try {
                    Runtime runtime = Runtime.getRuntime();
                    long usedMemory = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L;
                    long maxMemory = runtime.maxMemory() / 1048576L - usedMemory;
                    long memoryToBeAllocated = options.outWidth * options.outHeight * 4 / 1048576L;
                    int j = 1;
                    while (memoryToBeAllocated > maxMemory / 2) {
                        j++;
                        memoryToBeAllocated /= j;
                    }
                    options.inSampleSize = j;
                    options.inMutable = true;
                    options.inJustDecodeBounds = false;
                    try {
                        bitmap = BitmapFactory.decodeStream(inputStream3, null, options);
                    } catch (OutOfMemoryError e) {
                        options.inSampleSize = j + 1;
                        // The failed pass consumed part of the stream, so the retry reads a new one.
                        inputStream3.close();
                        inputStream3 = context.getContentResolver().openInputStream(uri);
                        bitmap = BitmapFactory.decodeStream(inputStream3, null, options);
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(inputStream3, th);
                    throw th;
                }
                inputStream3.close();
                return bitmap;
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * True only when the resolver reports exactly one deleted row; zero rows or more than one give
     * false.
     */
    public static boolean deleteUri(Context context, Uri uri) {
        return context.getContentResolver().delete(uri, null, null) == 1;
    }

    /**
     * Returns rotation in degrees (0, 90, 180 or 270) read from the EXIF Orientation tag of the
     * Uri's content. An open failure, a null stream, unreadable EXIF, a missing tag or any other
     * code, including the mirrored codes, all yield 0.
     */
    public static int readRotation(Context context, Uri filePath) {
        try {
            InputStream inputStream;
            try {
                inputStream = context.getContentResolver().openInputStream(filePath);
                if (inputStream == null) {
                    return 0;
                }
            } catch (FileNotFoundException e) {
                ErrorReporter.report(e, false);
                return 0;
            }
            int rotationDegrees = 0;
            try {
                try {
                    String attribute = new ExifInterface(inputStream).getAttribute("Orientation");
                    int orientation = 0;
                    try {
                        // A missing tag gives a null attribute, which parseInt rejects with
                        // NumberFormatException. orientation then stays 0 and the result is 0.
                        orientation = Integer.parseInt(attribute);
                    } catch (NumberFormatException e2) {
                    }
                    // EXIF orientation codes to rotation degrees.
                    if (orientation == 3) {
                        rotationDegrees = 180;
                    } else if (orientation == 6) {
                        rotationDegrees = 90;
                    } else if (orientation == 8) {
                        rotationDegrees = 270;
                    }
                } catch (IOException e3) {
                    // Unreadable EXIF is only printed; the stream is still closed below and 0 is
                    // returned.
                    e3.printStackTrace();
                }
            } catch (Throwable th) {
                // closeFinally closes the stream and rethrows. Exceptions are then reported and
                // turned into 0, while Errors propagate.
                try {
                    CloseableKt.closeFinally(inputStream, th);
                    throw th;
                } catch (Exception e) {
                    ErrorReporter.report(e, false);
                    return 0;
                }
            }
            try {
                inputStream.close();
            } catch (FileNotFoundException e) {
                ErrorReporter.report(e, false);
            }
            return rotationDegrees;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Absolute path of the fixed subfolder under the public DCIM folder, creating DCIM and the
     * subfolder if absent. The save tasks call it to build target paths, and VideoSaveTask also
     * compares its tree string against it.
     */
    public static String getPhotoDirectory() {
        File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!dcimDir.exists()) {
            dcimDir.mkdirs();
        }
        File myAppDir = new File(new StringBuilder().append(dcimDir.getAbsolutePath()).append(File.separator).append("PhotoStamp Camera Pro").toString());
        if (!myAppDir.exists()) {
            myAppDir.mkdirs();
        }
        String absolutePath = myAppDir.getAbsolutePath();
        return absolutePath;
    }

    /**
     * Works like getPhotoDirectory, but for the shared Camera folder under DCIM.
     */
    public static String getCameraDirectory() {
        File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!dcimDir.exists()) {
            dcimDir.mkdirs();
        }
        File myAppDir = new File(new StringBuilder().append(dcimDir.getAbsolutePath()).append(File.separator).append("Camera").toString());
        if (!myAppDir.exists()) {
            myAppDir.mkdirs();
        }
        String absolutePath = myAppDir.getAbsolutePath();
        return absolutePath;
    }

    /**
     * Formats a coordinate magnitude as the EXIF rational triple degrees/1, minutes/1, thousandths
     * of a second/1000, truncating each part. The sign is dropped because the hemisphere goes into
     * the Ref tags. Example: -10.515625 becomes 10.515625; minutes are 0.515625*60 = 30.9375, and
     * the seconds part is 0.9375*60000 = 56250, giving 10/1,30/1,56250/1000.
     */
    public static String toDmsString(double value) {
        if (!(value > 0.0d)) {
            value = -value;
        }
        String degrees = Integer.toString((int) value) + "/1,";
        double one = 1;
        double minutes = value % one * 60;
        return new StringBuilder(new StringBuilder(degrees).append(Integer.toString((int) minutes)).append("/1,").toString())
                .append(Integer.toString((int) (minutes % one * 60000))).append("/1000").toString();
    }

    /**
     * Writes GPS position, DateTimeOriginal and, when photoAngle is given, Orientation into exif,
     * then writes them back to its file with saveAttributes.
     */
    public static void writeExifAttributes(ExifInterface exif, Integer photoAngle, LocationText obj, Long timeStampS) {
        try {
            // A latitude or longitude of exactly 0.0 skips all four GPS tags. If setting them
            // throws, the method returns at once, so no time or orientation is written and nothing
            // is saved.
            if (obj != null && obj.getLatitude() != 0.0d && obj.getLongitude() != 0.0d) {
                exif.setAttribute("GPSLatitude", toDmsString(obj.getLatitude()));
                exif.setAttribute("GPSLatitudeRef", obj.getLatitude() < 0.0d ? "S" : "N");
                exif.setAttribute("GPSLongitude", toDmsString(obj.getLongitude()));
                exif.setAttribute("GPSLongitudeRef", obj.getLongitude() < 0.0d ? "W" : "E");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        try {
            String dateTimeFromEpoch;
            // timeStampS is passed to Date as milliseconds since the epoch; null or a non-positive
            // value falls back to the current time. The pattern is the colon-separated EXIF date
            // form, and the locale comes from running LocaleSupplier blocking on the calling
            // thread.
            if (timeStampS != null && timeStampS > 0L) {
                long j = timeStampS;
                dateTimeFromEpoch = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", (Locale) BuildersKt.runBlocking(coroutineContext, new LocaleSupplier(2, null)))
                        .format(new Date(j));
            } else {
                long j = System.currentTimeMillis();
                dateTimeFromEpoch = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", (Locale) BuildersKt.runBlocking(coroutineContext, new LocaleSupplier(2, null)))
                        .format(new Date(j));
            }
            exif.setAttribute("DateTimeOriginal", dateTimeFromEpoch);
            if (photoAngle != null) {
                int degree = photoAngle;
                // The reverse of readRotation: 90, 180 and 270 degrees map to EXIF codes 6, 3 and
                // 8. Any other value, including 0, maps to code 1.
                switch (degree) {
                    case 90:
                        degree = 6;
                        break;
                    case 180:
                        degree = 3;
                        break;
                    case 270:
                        degree = 8;
                        break;
                    default:
                        degree = 1;
                        break;
                }
                exif.setAttribute("Orientation", String.valueOf(degree));
            }
            // Any failure while formatting, setting or saving is printed and swallowed, so the
            // caller cannot tell whether the file was updated.
            exif.saveAttributes();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Copies the file behind a content Uri into a new JPEG entry in the shared image collection, in a
 * fixed subfolder of DCIM. It deletes the source once the copy has closed and returns the new
 * MediaStore Uri, or null. From API 29 the target is a MediaStore row opened as a stream. Below
 * API 29 a real file is created at an absolute path and registered through
 * MediaStoreUtils.insertImage before the bytes are written. invoke wraps create and invokeSuspend,
 * which runs to completion without suspending.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.compat.UriFileUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImageSaveTask extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final Uri uri;

    public ImageSaveTask(androidx.appcompat.app.AppCompatActivity baseActivity, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.activity = baseActivity;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageSaveTask(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Object coroutineScope = scope;
        return ((ImageSaveTask) create(coroutineScope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // The name is IMG_ plus the local date and time to the second, so two saves in the
            // same second produce the same name.
            String fileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
            StringBuilder sb = new StringBuilder();
            MediaStoreUtils mediaStore = MediaStoreUtils.INSTANCE;
            // getPhotoDirectory creates the DCIM subfolder if it is absent and returns its
            // absolute path. On API 29+ this path is passed to insertImage, but only the relative
            // appDcimDirectory is stored there.
            String photoPath = sb.append(MediaStoreUtils.getPhotoDirectory()).append(File.separator).append(fileName).toString();
            Context baseActivity = this.activity;
            // With no local File for the Uri, the method returns null without touching MediaStore.
            File file = UriFileUtils.getFile(baseActivity, this.uri);
            OutputStream fileOutputStream = null;
            if (file != null) {
                FileInputStream fileInputStream = new FileInputStream(file);
                Uri insertImage;
                try {
                    // From API 29 the row is inserted first and its content Uri is opened for
                    // writing. If the insert or the open yields null, nothing is copied and the
                    // source file is kept.
                    if (Build.VERSION.SDK_INT >= 29) {
                        insertImage = MediaStoreUtils.insertImage(baseActivity, photoPath, MediaStoreUtils.appDcimDirectory, null, fileName);
                        if (insertImage != null) {
                            fileOutputStream = baseActivity.getContentResolver().openOutputStream(insertImage);
                        }
                    } else {
                        File photoFile = new File(photoPath);
                        try {
                            // A failure to create the empty file is reported and not rethrown. The
                            // FileOutputStream below then creates or truncates the file itself, or
                            // throws if the folder cannot be written.
                            photoFile.createNewFile();
                        } catch (IOException e2) {
                            String str = ErrorReporter.TAG;
                            ErrorReporter.report(e2, true);
                        }
                        FileOutputStream photoOutputStream = new FileOutputStream(photoFile);
                        // Below 29 the row is inserted before any bytes are written, with _data
                        // pointing at the absolute path. Its Uri, null or not, becomes the return
                        // value, and the copy does not depend on it.
                        insertImage = MediaStoreUtils.insertImage(baseActivity, photoFile.getAbsolutePath(), MediaStoreUtils.appDcimDirectory, null, fileName);
                        fileOutputStream = photoOutputStream;
                    }
                    // This can be null only on API 29+; below 29 the stream is always set.
                    if (fileOutputStream != null) {
                        try {
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = fileInputStream.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(fileOutputStream, th);
                            throw th;
                        }
                        fileOutputStream.close();
                        file.delete();
                    }
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(fileInputStream, th2);
                    throw th2;
                }
                fileInputStream.close();
                // On API 29+ this can be a valid row Uri even when its stream could not be opened
                // and nothing was copied.
                return insertImage;
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

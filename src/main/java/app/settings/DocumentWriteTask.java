/*
 * Copies the file behind a content Uri to a new timestamped PDF path under the public Documents
 * folder, then deletes the source file. The class is a Kotlin suspend lambda of arity two: invoke
 * builds a fresh instance through create and runs invokeSuspend directly. invokeSuspend has no
 * suspension point, so the whole copy runs on the calling coroutine's thread before invoke returns
 * Unit.
 */
package app.settings;

import app.compat.UriFileUtils;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class DocumentWriteTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final Uri uri;

    public DocumentWriteTask(androidx.appcompat.app.AppCompatActivity baseActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = baseActivity;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DocumentWriteTask(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        // Each invoke works on a new instance that carries the same activity and uri, bound to the
        // continuation it was given.
        DocumentWriteTask task = (DocumentWriteTask) create(coroutineScope, (kotlin.coroutines.Continuation) continuation);
        Object unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            MediaStoreUtils mediaStore = MediaStoreUtils.INSTANCE;
            String documentPath = MediaStoreUtils.createDocumentPath();
            // A null File means the Uri could not be resolved to a local file, and Unit is
            // returned with nothing written. The Documents folders have already been created by
            // createDocumentPath at this point.
            File file = UriFileUtils.getFile(this.activity, this.uri);
            if (file != null) {
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(documentPath);
                    try {
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = fileInputStream.read(buffer);
                            // read returns -1 at end of stream and, with a 1024-byte buffer, never
                            // 0 here. A 2500-byte file is therefore copied in passes of 1024, 1024
                            // and 452 bytes.
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    } catch (Throwable th) {
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                    // The source is deleted only after the output stream has closed without error,
                    // so any failure while copying leaves it in place.
                    file.delete();
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
                    throw th;
                }
                fileInputStream.close();
                return kotlin.Unit.INSTANCE;
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Checked IOExceptions from opening or copying leave through here unchanged, even
            // though invokeSuspend does not declare them.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

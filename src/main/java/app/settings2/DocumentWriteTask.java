package app.settings2;

import app.compat.U4_2;
import app.compat.k6_2;
import app.compat.UriFileUtils;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Copies the file behind uri to a new PDF path under the public Documents folder. It uses plain
 * file streams on every API level and inserts no MediaStore row.
 */
public final class DocumentWriteTask extends g6.i_2 implements n6.p_2 {
    public final i.g_2 activity;
    public final Uri uri;

    public DocumentWriteTask(i.g_2 baseActivity, Uri uri, e6.d_2 continuation) {
        super(2, continuation);
        this.activity = baseActivity;
        this.uri = uri;
    }

    @Override
    public final e6.d_2 a(e6.d_2 continuation, Object obj) {
        return new DocumentWriteTask(this.activity, this.uri, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        x6.v_2 coroutineScope = (x6.v_2) scope;
        DocumentWriteTask task = (DocumentWriteTask) a((e6.d_2) continuation, coroutineScope);
        a6.j unit = a6.j.a;
        // The result of k is dropped. Callers always get the unit value, even when uri does not
        // resolve to a file.
        task.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        try {
            U4_2.b(obj);
            MediaStoreUtils mediaStore = MediaStoreUtils.INSTANCE;
            String documentPath = MediaStoreUtils.createDocumentPath();
            File file = UriFileUtils.getFile(this.activity, this.uri);
            if (file != null) {
                FileInputStream fileInputStream = new FileInputStream(file);
                FileOutputStream fileOutputStream = new FileOutputStream(documentPath);
                try {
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
                        k6_2.a(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                    // The source is deleted only after the output closed without error.
                    file.delete();
                } catch (Throwable th) {
                    k6_2.a(fileInputStream, th);
                    throw th;
                }
                fileInputStream.close();
                return a6.j.a;
            }
            return a6.j.a;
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

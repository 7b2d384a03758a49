/*
 * Copies a recorded video file into shared storage and reports the outcome as a SavedFile holding
 * a success flag, the destination Uri and a directory string. A non-empty treeUri that differs
 * from getPhotoDirectory selects a granted document tree, where a new MP4 document is created and
 * written through a file descriptor. Otherwise, or when the tree is unusable or document creation
 * fails, the video goes to the DCIM subfolder through MediaStore. The source file is not deleted
 * here. invoke wraps create and invokeSuspend, which runs to completion without suspending.
 */
package app.settings;

import androidx.documentfile.provider.DocumentFile;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import com.map.timestampcamera.pojo.SavedFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class VideoSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Empty, the path from getPhotoDirectory, or a tree Uri string; only the last can lead to the
     * document-tree branch.
     */
    public final String treeUri;
    public final Application application;
    public final File file;

    public VideoSaveTask(String str, Application application, File file, Continuation continuation) {
        super(2, continuation);
        this.treeUri = str;
        this.application = application;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoSaveTask(this.treeUri, this.application, this.file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Object coroutineScope = scope;
        return ((VideoSaveTask) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // The name is a fixed prefix, the local date and time to the second, and .mp4. It
            // serves as the display name in both branches.
            String fileName = "Video_ " + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date())
                    + ".mp4";
            StringBuilder sb = new StringBuilder();
            MediaStoreUtils mediaStore = MediaStoreUtils.INSTANCE;
            // Absolute target in the DCIM subfolder. It is written as a real file only below API
            // 29; on 29+ insertVideo ignores it.
            String videoPath = sb.append(MediaStoreUtils.getPhotoDirectory()).append(File.separator).append(fileName).toString();
            String treeUri = this.treeUri;
            int length = treeUri.length();
            Uri uri = null;
            Application application = this.application;
            String savedDirectory = "";
            if (length > 0 && !treeUri.equals(MediaStoreUtils.getPhotoDirectory())) {
                // Try to create the video inside the chosen document tree.
                Uri parsedTreeUri = Uri.parse(treeUri);
                // Resolves the tree's root document so that DocumentFile can confirm it is a
                // writable directory before anything is created.
                DocumentFile treeDocument = DocumentFile.fromTreeUri(application,
                        DocumentsContract.buildDocumentUriUsingTree(parsedTreeUri, DocumentsContract.getTreeDocumentId(parsedTreeUri)));
                if (treeDocument.isDirectory() && treeDocument.canWrite()) {
                    Context treeContext = application;
                    Uri treeDocumentUri = treeDocument.getUri();
                    Uri createdUri = null;
                    try {
                        createdUri = DocumentsContract.createDocument(treeContext.getContentResolver(), treeDocumentUri, "video/mp4", fileName);
                    } catch (Exception e) {
                        // Creation failed; the video is saved to the default location instead.
                    }
                    DocumentFile createdDocument;
                    if (createdUri != null) {
                        createdDocument = DocumentFile.fromSingleUri(treeContext, createdUri);
                    } else {
                        createdDocument = null;
                    }
                    if (createdDocument != null) {
                        uri = createdDocument.getUri();
                    }
                } else {
                    // uri stays null in this case, so the fallback below runs and sets
                    // savedDirectory to the DCIM path.
                    treeUri = "";
                }
                // The tree string survives only when the document branch succeeds. A failed
                // createDocument leaves uri null, and the fallback overwrites this value.
                savedDirectory = treeUri;
            }
            // saved starts true and is cleared only where a needed Uri, stream or descriptor comes
            // back null. Exceptions propagate instead of clearing it.
            boolean saved = true;
            File file = this.file;
            if (uri == null) {
                // On API 29+ the row is inserted first and then streamed into; a null row or null
                // stream leaves saved false with nothing copied.
                if (Build.VERSION.SDK_INT >= 29) {
                    uri = MediaStoreUtils.insertVideo(application, videoPath, fileName);
                    if (uri != null) {
                        OutputStream openOutputStream = application.getContentResolver().openOutputStream(uri);
                        if (openOutputStream != null) {
                            try {
                                MediaStoreUtils.copyFileTo(openOutputStream, file);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(openOutputStream, th);
                                throw th;
                            }
                            openOutputStream.close();
                        } else {
                            saved = false;
                        }
                    } else {
                        saved = false;
                    }
                } else {
                    // Below API 29 the file is written at videoPath first and then registered by
                    // _data. saved stays true even if that insert returns a null Uri.
                    File videoFile = new File(videoPath);
                    FileOutputStream fileOutputStream = new FileOutputStream(videoFile);
                    try {
                        MediaStoreUtils.copyFileTo(fileOutputStream, file);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                    uri = MediaStoreUtils.insertVideo(application, videoPath, fileName);
                }
                // The reported directory is the absolute DCIM subfolder path, whatever the tree
                // string was.
                savedDirectory = MediaStoreUtils.getPhotoDirectory();
            } else {
                // In the document branch, the created document is opened read-write and written
                // through a FileOutputStream on its descriptor. The stream is closed before the
                // descriptor, and a null descriptor sets saved to false.
                ParcelFileDescriptor openFileDescriptor = application.getContentResolver().openFileDescriptor(uri, "rw");
                if (openFileDescriptor != null) {
                    try {
                        FileOutputStream fileOutputStream2 = new FileOutputStream(openFileDescriptor.getFileDescriptor());
                        try {
                            MediaStoreUtils.copyFileTo(fileOutputStream2, file);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(fileOutputStream2, th);
                            throw th;
                        }
                        fileOutputStream2.close();
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(openFileDescriptor, th);
                        throw th;
                    }
                    openFileDescriptor.close();
                } else {
                    saved = false;
                }
            }
            // Example: a writable tree with a successfully created document returns true, the
            // document Uri and the tree string. An empty treeUri on API 29+ with a successful
            // insert and open returns true, the MediaStore Uri and the DCIM path.
            return new SavedFile(saved, uri, savedDirectory);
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

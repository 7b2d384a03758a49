package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;

import org.robolectric.Robolectric;

/**
 * STAND-IN for Android's external-storage documents provider (authority
 * "com.android.externalstorage.documents"), the device's provider behind the system folder
 * picker's document trees, which Robolectric does not have. A run registers it with
 * {@link #install()}. A document id is "primary:" and a path under external storage, as the real
 * provider names them; a picked folder must exist there. It answers only what DocumentFile and
 * DocumentsContract ask of a picked folder: a document's type and flags (query), a new document
 * in a folder (the createDocument call) and a document's file (openFile). It is a plain provider:
 * Robolectric's resolver queries in the form DocumentsProvider refuses.
 */
public class DocumentsProviderStandIn extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";

    public static void install() {
        Robolectric.setupContentProvider(DocumentsProviderStandIn.class, AUTHORITY);
    }

    private static File file(Uri uri) {
        String documentId = DocumentsContract.getDocumentId(uri);
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = file(uri);
        if (!file.exists()) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, DocumentsContract.getDocumentId(uri))
                .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : URLConnection.guessContentTypeFromName(file.getName()))
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_FLAGS, file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE)
                .add(Document.COLUMN_SIZE, file.length());
        return cursor;
    }

    /** DocumentsContract.createDocument: a file (or folder) named as asked in the folder the extras' "uri" names. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"android:createDocument".equals(method)) {
            // Other methods, such as android:deleteDocument, return null here; a DocumentsProvider
            // would carry them out.
            return super.call(method, arg, extras);
        }
        Uri parent = extras.getParcelable("uri");
        String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
        File file = new File(file(parent), name);
        try {
            // A name that is already taken throws here, where the external-storage provider picks
            // an unused name instead.
            if (Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? !file.mkdir() : !file.createNewFile()) {
                throw new IllegalStateException("cannot create " + file);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Bundle out = new Bundle();
        out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, DocumentsContract.getDocumentId(parent) + "/" + name));
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // This gives null for every document, where a DocumentsProvider answers with the
        // document's MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}

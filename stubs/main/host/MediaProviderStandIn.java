/*
 * Each call parses its uri into a Target and turns that into a where clause whose bound arguments
 * go ahead of the caller's. The clause runs on one SQLite table, whose _data column names the file
 * on disk.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * STAND-IN for Android's media provider (authority "media"), which is part of the device and
 * which Robolectric does not have. Tests and the start register it with
 * {@code Robolectric.setupContentProvider(MediaProviderStandIn.class, MediaStore.AUTHORITY)}.
 * It keeps one row per image or video in SQLite (all values bound as parameters) and the bytes in
 * a file under external storage, at relative_path/_display_name as the real provider does, and
 * answers only the calls the app makes: insert into images/video media (MediaStore columns),
 * openOutputStream / openFileDescriptor / openInputStream on a row's uri, query of
 * images/video/files sorted by date, update of IS_PENDING, and delete.
 */
public class MediaProviderStandIn extends ContentProvider {
    private static final String TABLE = "files";
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 3;
    private static final String[] COLUMNS = {"_id", "_display_name", "mime_type", "relative_path", "_data",
            "orientation", "media_type", "bucket_id", "bucket_display_name", "date_added", "date_modified",
            "datetaken", "is_pending", "volume_name"};

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media_stand_in.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
                        + " mime_type TEXT, relative_path TEXT, _data TEXT, orientation INTEGER, media_type INTEGER,"
                        + " bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER,"
                        + " datetaken INTEGER, is_pending INTEGER NOT NULL DEFAULT 0, volume_name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** Which rows a uri names: volume/images/media[/id], volume/video/media[/id], volume/file[/id]. */
    private static final class Target {
        String volume;
        int mediaType; // 0 = images and videos (the files collection)
        long id = -1;
    }

    private static Target parse(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (!MediaStore.AUTHORITY.equals(uri.getAuthority()) || segments.size() < 2) {
            return null;
        }
        Target target = new Target();
        // The volume is only kept in volume_name: no call filters by it, and files go under
        // primary external storage, whereas the device keeps each volume apart.
        target.volume = segments.get(0);
        int next;
        if (segments.size() >= 3 && "images".equals(segments.get(1)) && "media".equals(segments.get(2))) {
            target.mediaType = TYPE_IMAGE;
            next = 3;
        } else if (segments.size() >= 3 && "video".equals(segments.get(1)) && "media".equals(segments.get(2))) {
            target.mediaType = TYPE_VIDEO;
            next = 3;
        } else if ("file".equals(segments.get(1))) {
            next = 2;
        } else {
            return null; // thumbnails, audio, downloads: not kept here
        }
        if (segments.size() == next + 1) {
            try {
                target.id = Long.parseLong(segments.get(next));
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (segments.size() > next + 1) {
            return null;
        }
        return target;
    }

    /** The where clause and its arguments that limit a statement to the rows the uri names. */
    private static String where(Target target, String selection, List<String> args) {
        StringBuilder where = new StringBuilder();
        if (target.mediaType != 0) {
            where.append("media_type = ?");
            args.add(0, String.valueOf(target.mediaType));
        }
        if (target.id >= 0) {
            if (where.length() > 0) where.append(" AND ");
            where.append("_id = ?");
            args.add(target.mediaType != 0 ? 1 : 0, String.valueOf(target.id));
        }
        if (selection != null && !selection.isEmpty()) {
            if (where.length() > 0) where.append(" AND ");
            where.append('(').append(selection).append(')');
        }
        return where.length() > 0 ? where.toString() : null;
    }

    private static List<String> argList(String[] selectionArgs) {
        List<String> args = new java.util.ArrayList<>();
        if (selectionArgs != null) {
            java.util.Collections.addAll(args, selectionArgs);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Target target = parse(uri);
        if (target == null) {
            return null;
        }
        List<String> args = argList(selectionArgs);
        String where = where(target, selection, args);
        // As on the device, a collection lists only finished items; a pending one is still reachable
        // by its own uri.
        if (target.id < 0) {
            where = where == null ? "is_pending = 0" : "is_pending = 0 AND " + where;
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLE);
        HashMap<String, String> columns = new HashMap<>();
        for (String column : COLUMNS) {
            columns.put(column, column);
        }
        builder.setProjectionMap(columns);
        builder.setStrict(true);
        builder.setStrictColumns(true);
        builder.setStrictGrammar(true);
        Cursor cursor = builder.query(helper.getReadableDatabase(), projection != null ? projection : COLUMNS,
                where, args.toArray(new String[0]), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target target = parse(uri);
        if (target == null || target.mediaType == 0 || target.id >= 0) {
            throw new IllegalArgumentException("Unsupported uri for insert: " + uri);
        }
        ContentValues row = new ContentValues();
        String displayName = values.getAsString("_display_name");
        if (displayName == null) {
            displayName = String.valueOf(System.currentTimeMillis());
        }
        File file;
        String data = values.getAsString("_data");
        if (data != null) {
            file = new File(data);
        } else {
            String relativePath = values.getAsString("relative_path");
            if (relativePath == null) {
                relativePath = target.mediaType == TYPE_VIDEO ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
            }
            file = unique(new File(Environment.getExternalStorageDirectory(), relativePath), displayName);
            // The relative path is stored as given, or as the bare folder name, without the
            // trailing slash the device adds. It is left empty when _data is given, where the
            // device derives it.
            row.put("relative_path", relativePath);
        }
        File folder = file.getParentFile();
        folder.mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create " + file, e);
        }
        long now = System.currentTimeMillis();
        row.put("_display_name", file.getName());
        // Unlike the device, the MIME type is not checked against the collection, and no extension
        // is added to the display name to match it.
        row.put("mime_type", values.getAsString("mime_type"));
        row.put("_data", file.getAbsolutePath());
        row.put("orientation", values.getAsInteger("orientation"));
        row.put("media_type", target.mediaType);
        row.put("bucket_id", folder.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        row.put("bucket_display_name", folder.getName());
        row.put("date_added", now / 1000L);
        row.put("date_modified", now / 1000L);
        row.put("datetaken", values.containsKey("datetaken") ? values.getAsLong("datetaken") : Long.valueOf(now));
        row.put("is_pending", values.containsKey("is_pending") ? values.getAsInteger("is_pending") : Integer.valueOf(0));
        row.put("volume_name", target.volume);
        long id = helper.getWritableDatabase().insert(TABLE, null, row);
        if (id < 0) {
            return null;
        }
        Uri itemUri = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(itemUri, null);
        return itemUri;
    }

    /** The real provider renames "IMG_1.jpg" to "IMG_1 (1).jpg" when the name is taken. */
    private static File unique(File folder, String displayName) {
        File file = new File(folder, displayName);
        int dot = displayName.lastIndexOf('.');
        String base = dot > 0 ? displayName.substring(0, dot) : displayName;
        String extension = dot > 0 ? displayName.substring(dot) : "";
        for (int n = 1; file.exists(); n++) {
            file = new File(folder, base + " (" + n + ")" + extension);
        }
        return file;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target target = parse(uri);
        if (target == null) {
            return 0;
        }
        ContentValues row = new ContentValues();
        // Only is_pending is applied, and the call gives 0 when nothing else is asked. The device
        // would also rename or move the file for a new display name or relative path, which this
        // stub ignores.
        if (values.containsKey("is_pending")) {
            row.put("is_pending", values.getAsInteger("is_pending"));
        }
        if (row.size() == 0) {
            return 0;
        }
        row.put("date_modified", System.currentTimeMillis() / 1000L);
        List<String> args = argList(selectionArgs);
        String where = where(target, selection, args);
        int count = helper.getWritableDatabase().update(TABLE, row, where, args.toArray(new String[0]));
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target target = parse(uri);
        if (target == null) {
            return 0;
        }
        List<String> args = argList(selectionArgs);
        String where = where(target, selection, args);
        String[] whereArgs = args.toArray(new String[0]);
        SQLiteDatabase db = helper.getWritableDatabase();
        try (Cursor cursor = db.query(TABLE, new String[]{"_data"}, where, whereArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        int count = db.delete(TABLE, where, whereArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Target target = parse(uri);
        // Any row opens in any mode with no ownership or permission check, unlike the device.
        if (target == null || target.id < 0) {
            throw new FileNotFoundException("No item at " + uri);
        }
        List<String> args = argList(null);
        String where = where(target, null, args);
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"_data"}, where,
                args.toArray(new String[0]), null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException("No item at " + uri);
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        Target target = parse(uri);
        if (target == null) {
            return null;
        }
        if (target.id < 0) {
            return target.mediaType == TYPE_VIDEO ? "vnd.android.cursor.dir/video" : "vnd.android.cursor.dir/image";
        }
        List<String> args = argList(null);
        String where = where(target, null, args);
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"mime_type"}, where,
                args.toArray(new String[0]), null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}

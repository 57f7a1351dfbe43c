/*
 * Answers MediaStore-style queries from an in-memory SQLite table. Tests register it for the media
 * authority, fill rows through add, and the code under test reads them back through query. add and
 * query need the table that onCreate makes, which Robolectric.setupContentProvider runs. Inserts,
 * deletes and updates through the provider interface change nothing and return null or 0.
 */
package com.lorrero.picture.lib;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Test-side MediaStore: the "media" authority answers queries from an in-memory table of files
 * with MediaStore's columns, so selections and sort orders run as SQL.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Set only in onCreate; until then it is null, and add or query would throw.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database that lives with this provider object, so each
        // setupContentProvider starts from an empty table.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, mime_type TEXT,"
                + " width INTEGER, height INTEGER, duration INTEGER, _size INTEGER, media_type INTEGER,"
                + " date_added INTEGER)");
        return true;
    }

    /**
     * The keys are MediaStore's column constants, so queries that project, filter or sort by those
     * constants hit these columns; duration is given by its plain name.
     */
    public void add(String path, String mime, int mediaType, int width, int height, long duration, long size, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType);
        values.put(MediaStore.MediaColumns.WIDTH, width);
        values.put(MediaStore.MediaColumns.HEIGHT, height);
        values.put("duration", duration);
        values.put(MediaStore.MediaColumns.SIZE, size);
        values.put(MediaStore.Files.FileColumns.DATE_ADDED, dateAdded);
        db.insert("files", null, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is ignored: every query reads the one files table, with no grouping or having
        // clause.
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

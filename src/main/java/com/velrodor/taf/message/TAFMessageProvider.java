/*
 * Serves the three tables of PushMessageDatabase, columns, messages and read_failed, through the
 * ContentProvider interface. attachInfo records the authority before onCreate builds the shared
 * UriMatcher. Each of query, insert, update and delete maps a URI path to a table and forwards the
 * caller's projection, selection and values to SQLiteDatabase unchanged. Any URI outside these
 * three paths throws IllegalArgumentException.
 */
package com.velrodor.taf.message;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrodor.taf.message.store2.PushMessageDatabase;

public class TAFMessageProvider extends ContentProvider {

    /**
     * Static, so the first instance's onCreate builds it with that instance's authority, and every
     * later instance reuses it.
     */
    private static UriMatcher uriMatcher;
    private String authority;
    /**
     * Created in onCreate; each call then takes its connection from getReadableDatabase or
     * getWritableDatabase.
     */
    private PushMessageDatabase database;

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        // onCreate() 在 super.attachInfo() 中被调用，需要先记录 authority。
        authority = info.authority;
        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        database = new PushMessageDatabase(getContext());
        // The null check stops the paths from being registered again when another instance is
        // created in the same process.
        if (uriMatcher == null) {
            uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
            uriMatcher.addURI(authority, "columns", 0x01);
            uriMatcher.addURI(authority, "messages", 0x02);
            uriMatcher.addURI(authority, "read_failed", 0x03);
        }
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        final SQLiteDatabase db = database.getReadableDatabase();
        final int opt = uriMatcher.match(uri);
        Cursor c;
        switch (opt) {
            case 0x01:
                c = db.query("columns", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case 0x02:
                // Only the messages path honours the groupBy and limit query parameters.
                // getQueryParameter returns null when a parameter is absent, which leaves that
                // clause out. Example: messages?limit=20 returns at most 20 rows.
                c = db.query("messages", projection, selection, selectionArgs, uri.getQueryParameter("groupBy"), null, sortOrder, uri.getQueryParameter("limit"));
                break;
            case 0x03:
                c = db.query("read_failed", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return c;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        final SQLiteDatabase db = database.getWritableDatabase();
        final int opt = uriMatcher.match(uri);
        long rowId;
        switch (opt) {
            case 0x01:
                // columns and read_failed use REPLACE, so a new row that clashes with a unique
                // constraint replaces the stored one.
                rowId = db.insertWithOnConflict("columns", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case 0x02:
                // IGNORE keeps the stored message when a duplicate arrives. insertWithOnConflict
                // then returns -1, and that value is the id appended to the returned URI.
                rowId = db.insertWithOnConflict("messages", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                break;
            case 0x03:
                rowId = db.insertWithOnConflict("read_failed", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String where, @Nullable String[] whereArgs) {
        final SQLiteDatabase db = database.getWritableDatabase();
        final int opt = uriMatcher.match(uri);
        int c;
        switch (opt) {
            case 0x01:
                // Returns the number of rows changed, as reported by SQLiteDatabase.update.
                c = db.update("columns", values, where, whereArgs);
                break;
            case 0x02:
                c = db.update("messages", values, where, whereArgs);
                break;
            case 0x03:
                c = db.update("read_failed", values, where, whereArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return c;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String where, @Nullable String[] whereArgs) {
        final SQLiteDatabase db = database.getWritableDatabase();
        final int opt = uriMatcher.match(uri);
        int c;
        switch (opt) {
            case 0x01:
                c = db.delete("columns", where, whereArgs);
                break;
            case 0x02:
                c = db.delete("messages", where, whereArgs);
                break;
            case 0x03:
                c = db.delete("read_failed", where, whereArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return c;
    }
}

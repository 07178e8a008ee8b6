/*
 * Registers a content provider under the authority media whose rows come from a static map the
 * tests fill. install empties the map and registers the provider, and add appends a row to a
 * table. query answers any URI from the table named by its second path segment, and writes change
 * nothing.
 */
package com.example.demotest;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The device's media store: rows of "images" or "audio", each a map of column to value. */
public class TestMediaStore extends ContentProvider {
    /**
     * Static, so rows outlive a test; install clears them, so add must come after install.
     */
    private static final Map<String, List<Map<String, Object>>> tables = new HashMap<>();

    public static void install() {
        tables.clear();
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
    }

    public static void add(String table, Map<String, Object> row) {
        tables.computeIfAbsent(table, k -> new ArrayList<>()).add(row);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : tables.getOrDefault(uri.getPathSegments().get(1), new ArrayList<>())) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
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

// Stand-in for Firebase's DatabaseReference: a path in the JSON tree of the database's file.
// A listener gets the node's snapshot, or the read's error, on the main thread, unless it is
// removed first.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String file;
    private final String path;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(file, "");
    }

    public DatabaseReference child(String childPath) {
        return new DatabaseReference(file, path.isEmpty() ? childPath : path + "/" + childPath);
    }

    /**
     * The file is read once and the listener is called at most once in this stub, unlike Firebase,
     * which calls it again on every later change of the node.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
            }
            final DataSnapshot snapshot = new DataSnapshot(node);
            main.postAtTime(new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            }, listener, SystemClock.uptimeMillis());
        } catch (final Exception e) {
            main.postAtTime(new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(new DatabaseError(String.valueOf(e)));
                }
            }, listener, SystemClock.uptimeMillis());
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).removeCallbacksAndMessages(listener);
    }
}

// Stand-in for Firebase Realtime Database: a path into the JSON tree of FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Reads the tree and calls the listener once on the main thread, after this returns. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        MAIN.postDelayed(() -> {
            String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY, FirebaseDatabase.DEFAULT_FILE);
            DataSnapshot root;
            try {
                String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                root = new DataSnapshot(null, new JSONObject(json));
            } catch (IOException | JSONException e) {
                listener.onCancelled(new DatabaseError("Cannot read database " + file + ": " + e));
                return;
            }
            listener.onDataChange(path.isEmpty() ? root : root.child(path));
        }, listener, 0);
        return listener;
    }

    /** The listener gets no answer that has not yet reached it. */
    public void removeEventListener(ValueEventListener listener) {
        MAIN.removeCallbacksAndMessages(listener);
    }
}

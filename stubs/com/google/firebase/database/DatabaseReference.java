/**
 * Stand-in for Firebase's DatabaseReference (no servers): the data is the JSON file named by the
 * system property firebase.database.file, read when the result is delivered.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class DatabaseReference {
    private static final String TAG = "DatabaseReference";
    private final String path;

    DatabaseReference(String path) { this.path = path; }

    /** Delivers once, later on the main looper. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        // Delivers a single snapshot of the file, whereas Firebase keeps the listener and calls
        // onDataChange again on every change until it is removed; the file is read only when this
        // posted task runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String file = System.getProperty("firebase.database.file");
                JsonElement root = null;
                String error = null;
                if (file == null) {
                    error = "system property firebase.database.file is not set";
                } else {
                    try {
                        root = read(file);
                    } catch (Exception e) {
                        error = "cannot read " + file + ": " + e;
                    }
                }
                if (error == null) {
                    listener.onDataChange(new DataSnapshot(DataSnapshot.walk(root, path)));
                } else {
                    Log.e(TAG, error);
                    listener.onCancelled(new DatabaseError(error));
                }
            }
        });
        return listener;
    }

    @SuppressWarnings("deprecation")
    private static JsonElement read(String file) throws Exception {
        Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8");
        try {
            JsonElement root = new JsonParser().parse(in);
            if (root.isJsonNull()) throw new IllegalArgumentException("no JSON data");
            return root;
        } finally {
            in.close();
        }
    }
}

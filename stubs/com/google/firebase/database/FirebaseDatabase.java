package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-process replacement for the Firebase Realtime Database, a server that can't be had here. It
 * holds one tree for the app's process: a node is a map of named children, a leaf a plain value.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    final Map<String, Object> root = new LinkedHashMap<>();
    /** Each listener with the path it watches. */
    final Map<ValueEventListener, DatabaseReference> listeners = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}

package com.google.firebase.auth;

import java.util.UUID;

/**
 * Stand-in for Firebase Authentication, a sign-in service not rebuilt here. The app never signs
 * in, so there is one user id, fixed for as long as the app runs.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private final String uid = UUID.randomUUID().toString();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public String getUid() {
        return uid;
    }
}

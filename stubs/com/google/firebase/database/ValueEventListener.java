package com.google.firebase.database;

/**
 * Part of the in-process Realtime Database replacement: told the data at its path, at once and
 * after every write that reaches it.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}

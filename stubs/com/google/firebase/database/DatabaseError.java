package com.google.firebase.database;

/**
 * Part of the in-process Realtime Database replacement: the error a cancelled listener is given.
 * Nothing in the app's process cancels a listener, so none is ever made.
 */
public class DatabaseError {
}

// Stand-in for the Firebase Realtime Database's error type. The in-memory tree never cancels a
// listener, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
}

/* Stand-in for the Firebase Realtime Database, which is not served here: a small in-memory tree in place of its server. */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

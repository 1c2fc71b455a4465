/* Stand-in for the Firebase Realtime Database, which is not served here: a small in-memory tree in place of its server. */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

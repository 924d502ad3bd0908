// Stand-in for Firebase Realtime Database's ValueEventListener.
package database;

import snapshot.Snapshot;

public interface ValueListener {
    void saveStrings(Snapshot snapshot);

    void onDatabaseError(DatabaseFailure failure);
}

// Stand-in for Firebase Realtime Database's DataSnapshot: the node read at a reference.
package snapshot;

import database.DatabaseRef;

public class Snapshot {
    public final IndexedNode indexedNode;
    public final DatabaseRef reference;

    public Snapshot(IndexedNode indexedNode, DatabaseRef reference) {
        this.indexedNode = indexedNode;
        this.reference = reference;
    }
}

// Stand-in for Firebase Realtime Database's DataSnapshot: the node read at a reference.
package com.google.firebase.database;

import snapshot.IndexedNode;

public class DataSnapshot {
    public final IndexedNode indexedNode;
    public final DatabaseReference reference;

    public DataSnapshot(IndexedNode indexedNode, DatabaseReference reference) {
        this.indexedNode = indexedNode;
        this.reference = reference;
    }
}

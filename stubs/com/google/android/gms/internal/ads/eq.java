// Stand-in for CacheNode (Firebase Realtime Database, under a Play services ads name): declaration only, what TaggedHolder.kt needs to compile.
package com.google.android.gms.internal.ads;

import snapshot.ChildKey;
import snapshot.IndexedNode;

public class eq {
    public boolean fullyInitialized;
    public IndexedNode indexedNode;

    public eq(IndexedNode node, boolean fullyInitialized, boolean filtered) {
    }

    public boolean isCompleteForChild(ChildKey key) {
        return false;
    }
}

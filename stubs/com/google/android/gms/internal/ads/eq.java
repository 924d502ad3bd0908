// Stand-in for CacheNode (Firebase Realtime Database, under a Play services ads name): declaration only, what TaggedHolder.kt needs to compile.
package com.google.android.gms.internal.ads;

import snapshot.ChildKey;
import snapshot.IndexedNode;

public class eq {
    public boolean a;
    public IndexedNode c;

    public eq(IndexedNode node, boolean fullyInitialized, boolean filtered) {
    }

    public boolean a(ChildKey key) {
        return false;
    }
}

// Stand-in for com.google.firebase.database.core.view.Change (Firebase Realtime Database): declaration only, what TaggedHolder.kt needs to compile.
package view;

import snapshot.ChildKey;
import snapshot.IndexedNode;

public class Change {
    public final Object eventType;
    public final IndexedNode indexedNode;
    public final ChildKey childKey;
    public final ChildKey previousName;

    public Change(Object eventType, IndexedNode indexedNode, ChildKey childKey, ChildKey previousName) {
        this.eventType = eventType;
        this.indexedNode = indexedNode;
        this.childKey = childKey;
        this.previousName = previousName;
    }
}

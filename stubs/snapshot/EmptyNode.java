// Stand-in for com.google.firebase.database.snapshot.EmptyNode (Firebase Realtime Database): declaration only, what TaggedHolder.kt needs to compile.
package snapshot;

import java.util.TreeMap;

/**
 * isEmpty() stays false here; Firebase's EmptyNode reports true.
 */
public class EmptyNode extends ChildrenNode {
    public static final EmptyNode EMPTY = new EmptyNode();

    private EmptyNode() {
        super(new TreeMap<>());
    }
}

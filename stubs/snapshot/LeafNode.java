// Stand-in for Firebase Realtime Database's LeafNode: a node that holds one plain value.
package snapshot;

import java.util.Collections;
import java.util.Iterator;

/**
 * isLeafNode() stays false here, unlike Firebase's LeafNode.
 */
public class LeafNode implements Node {
    private final Object value;
    // Declaration only: what maps/bridge MapsHelper names; no job reaches it.
    public Node priority;

    public LeafNode(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.emptyIterator();
    }
}

// Stand-in for Firebase Realtime Database's IndexedNode: a node walked child by child in order.
package snapshot;

import java.util.Iterator;

public class IndexedNode implements Iterable<NamedNode> {
    public final Node node;

    private IndexedNode(Node node) {
        this.node = node;
    }

    public static IndexedNode from(Node node) {
        return new IndexedNode(node);
    }

    /**
     * Name order only; Firebase walks children in index order.
     */
    @Override
    public Iterator<NamedNode> iterator() {
        return node.iterator();
    }

    // Declaration only below: what app/firebase/TaggedHolder.kt names; no job reaches these.
    public static final NodeSet FALLBACK = new NodeSet();

    public Index index;
    public NodeSet indexedNodes;

    public void ensureIndexed() {
    }

    /** Stand-in for ImmutableSortedSet of NamedNode: the children in index order. */
    public static final class NodeSet {
        public final NodeMap map = new NodeMap();
    }

    /** Stand-in for ImmutableSortedMap: the sorted map behind a NodeSet. */
    public static final class NodeMap {
        public Object predecessorKey(Object key) {
            return null;
        }
    }
}

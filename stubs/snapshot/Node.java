// Stand-in for Firebase Realtime Database's snapshot Node: a value, or children by name.
package snapshot;

public interface Node extends Iterable<NamedNode> {
    /** The plain value: a String, Long, Double or Boolean for a leaf, a Map for children. */
    Object getValue();

    // Declaration only below: what app/firebase/TaggedHolder.kt names; no job reaches these.
    default boolean isEmpty() {
        return false;
    }

    default boolean isLeafNode() {
        return false;
    }

    /**
     * Null here; Firebase returns EmptyNode for no priority.
     */
    default Node getPriority() {
        return null;
    }

    default Node updateImmediateChild(ChildKey key, Node child) {
        return null;
    }

    default Node immediateChild(ChildKey key) {
        return null;
    }

    default Node child(app.firebase.Path path) {
        return null;
    }

    default ChildKey predecessorKey(ChildKey key) {
        return null;
    }

    default String hashRepresentation(int version) {
        return null;
    }
}

// Stand-in for Firebase Realtime Database's LongNode: declaration only, what maps/bridge needs to compile.
package snapshot;

public class LongNode extends LeafNode {
    public LongNode(Long value) {
        super(value);
    }
}

// Stand-in for Firebase Realtime Database's DoubleNode: declaration only, what maps/bridge needs to compile.
package snapshot;

public class DoubleNode extends LeafNode {
    public DoubleNode(Double value) {
        super(value);
    }
}

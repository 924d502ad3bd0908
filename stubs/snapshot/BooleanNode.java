// Stand-in for Firebase Realtime Database's BooleanNode: declaration only, what maps/bridge needs to compile.
package snapshot;

public class BooleanNode extends LeafNode {
    public BooleanNode(Boolean value) {
        super(value);
    }
}

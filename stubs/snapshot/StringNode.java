// Stand-in for Firebase Realtime Database's StringNode: declaration only, what maps/bridge needs to compile.
package snapshot;

public class StringNode extends LeafNode {
    public final String value;

    public StringNode(String value) {
        super(value);
        this.value = value;
    }
}

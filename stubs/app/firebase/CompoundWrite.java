// Stand-in for com.google.firebase.database.core.CompoundWrite (Firebase Realtime Database): declaration only, what TaggedHolder.kt needs to compile.
package app.firebase;

import snapshot.Node;
import util.ImmutableTree;

public class CompoundWrite {
    public ImmutableTree writeTree;

    public Node completeNode(Path path) {
        return null;
    }

    public CompoundWrite childWrite(Path path) {
        return null;
    }

    public Node applyTo(Node node) {
        return null;
    }
}

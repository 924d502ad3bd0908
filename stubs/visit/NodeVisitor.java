// Stand-in for ImmutableTree.TreeVisitor (Firebase Realtime Database): declaration only, what MultiCallback needs to compile.
package visit;

import app.firebase.Path;

public interface NodeVisitor {
    Object onReduce(Path path, Object value, Object accumulator);
}

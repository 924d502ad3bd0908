// Stand-in for ImmutableTree.TreeVisitor (Firebase Realtime Database): declaration only, what MultiCallback needs to compile.
package visit;

import sync.TreePath;

public interface NodeVisitor {
    Object onReduce(TreePath path, Object value, Object accumulator);
}

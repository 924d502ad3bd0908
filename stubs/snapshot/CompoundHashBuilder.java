// Stand-in for CompoundHash.CompoundHashBuilder (Firebase Realtime Database): declaration only, what TaggedHolder.kt needs to compile.
package snapshot;

import app.firebase.Path;

public class CompoundHashBuilder {
    public final StringBuilder hashBuilder = new StringBuilder();
    public final SplitStrategy splitStrategy = new SplitStrategy();
    public int lastLeafDepth;
    public int currentPathDepth;
    public boolean needsComma;

    public void ensureRange() {
    }

    public void endRange() {
    }

    public Path currentPath(int depth) {
        return null;
    }

    /** Stand-in for CompoundHash.SplitStrategy: x is the range size limit. */
    public static final class SplitStrategy {
        public int x;
    }
}

// Stand-in for com.google.firebase.database.core.utilities.ImmutableTree (Firebase Realtime Database): declaration only, what TaggedHolder.kt needs to compile.
package util;

import java.util.Collections;
import java.util.Map;

public class ImmutableTree {
    public Object value;
    public Iterable<Map.Entry<Object, Object>> children = Collections.emptyList();

    /**
     * Always false, even with no value and no children.
     */
    public boolean isEmpty() {
        return false;
    }
}

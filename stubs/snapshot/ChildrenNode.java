// Stand-in for Firebase Realtime Database's ChildrenNode: children ordered by their names.
package snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Children are walked in TreeMap String order for getValue and iterator; forEachChild does nothing
 * here, whereas Firebase's version visits each child.
 */
public class ChildrenNode implements Node {
    private final TreeMap<String, Node> children;

    public ChildrenNode(TreeMap<String, Node> children) {
        this.children = children;
    }

    @Override
    public Object getValue() {
        Map<String, Object> value = new LinkedHashMap<>();
        for (Map.Entry<String, Node> child : children.entrySet()) {
            value.put(child.getKey(), child.getValue().getValue());
        }
        return value;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> named = new ArrayList<>();
        for (Map.Entry<String, Node> child : children.entrySet()) {
            named.add(new NamedNode(new ChildKey(child.getKey()), child.getValue()));
        }
        return named.iterator();
    }

    /** Declaration only (app/firebase/TaggedHolder.kt); no job reaches it. */
    public void forEachChild(HashingVisitor visitor, boolean includePriority) {
    }
}

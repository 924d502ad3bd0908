// Stand-in for the node of com.google.firebase.components.CycleDetector (Firebase components): declaration only, what maps/bridge needs to compile.
package components;

import java.util.HashSet;
import java.util.Set;

public final class DependencyNode {
    public final Component component;
    public final Set dependencies = new HashSet();
    public final Set dependents = new HashSet();

    public DependencyNode(Component component) {
        this.component = component;
    }
}

// Stand-in for com.google.firebase.components.Component (Firebase components): declaration only, what maps/bridge needs to compile.
package components;

import java.util.Set;

public final class Component {
    public Set providedTypes;
    public Set dependencies;
    public int kind;
}

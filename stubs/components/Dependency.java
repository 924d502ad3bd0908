// Stand-in for com.google.firebase.components.Dependency (Firebase components): declaration only, what maps/bridge needs to compile.
package components;

public final class Dependency {
    public ComponentType type;
    public int cardinality;
    public int injection;
}

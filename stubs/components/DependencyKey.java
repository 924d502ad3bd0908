// Stand-in for the key of com.google.firebase.components.CycleDetector (Firebase components): declaration only, what maps/bridge needs to compile.
package components;

public final class DependencyKey {
    public DependencyKey(ComponentType type, boolean set) {
    }
}

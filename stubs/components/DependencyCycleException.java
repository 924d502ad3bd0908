// Stand-in for com.google.firebase.components.DependencyCycleException (Firebase components): declaration only, what maps/bridge needs to compile.
package components;

public class DependencyCycleException extends RuntimeException {
    public DependencyCycleException(String message) {
        super(message);
    }
}

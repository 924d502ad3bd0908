// Stand-in for com.google.firebase.components.Qualified (Firebase components): declaration only, what maps/bridge needs to compile.
package components;

public final class ComponentType {
}

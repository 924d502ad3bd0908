// Stand-in for AbstractFuture.Listener (Guava / AndroidX concurrent futures): declaration only, what maps/bridge needs to compile.
package futures;

public final class Listener {
}

// Stand-in for AbstractFuture.Waiter (Guava / AndroidX concurrent futures): declaration only, what maps/bridge needs to compile.
package futures;

public final class Waiter {
}

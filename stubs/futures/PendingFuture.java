// Stand-in for AbstractFuture (Guava / AndroidX concurrent futures): declaration only, what maps/bridge needs to compile.
package futures;

public class PendingFuture {
}

// Stand-in for SettableFuture (AndroidX WorkManager): declaration only, what TaggedHolder.kt needs to compile.
package futures;

public class SettableResult {
    public boolean set(Object value) {
        return false;
    }

    public boolean setException(Throwable failure) {
        return false;
    }
}

// Stand-in for TaskCompletionSource (Play services tasks): declaration only, what TaggedHolder.kt needs to compile.
package tasks;

public class TaskSource {
    /**
     * Always false and sets nothing; the real source returns true when it completes.
     */
    public boolean trySetException(Exception failure) {
        return false;
    }
}

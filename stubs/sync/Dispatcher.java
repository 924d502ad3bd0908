// Stand-in for the Firebase Realtime Database run loop (Firebase Realtime Database): declaration only, what MultiCallback needs to compile.
package sync;

public class Dispatcher {
    /**
     * Drops the task; the real run loop runs it.
     */
    public void dispatch(Runnable task) {
    }
}

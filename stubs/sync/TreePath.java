// Stand-in for Path (Firebase Realtime Database): declaration only, what MultiCallback needs to compile.
package sync;

public class TreePath {
    public boolean isEmpty() {
        return true;
    }
}

// Stand-in for Firebase Realtime Database's ChildKey: the name of a child.
package snapshot;

public class ChildKey {
    /** Declaration only (app/firebase/TaggedHolder.kt): the priority key. */
    public static final ChildKey PRIORITY = new ChildKey(".priority");

    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }
}

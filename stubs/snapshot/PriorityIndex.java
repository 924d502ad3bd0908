// Stand-in for com.google.firebase.database.snapshot.PriorityIndex (Firebase Realtime Database): declaration only, what TaggedHolder.kt needs to compile.
package snapshot;

public class PriorityIndex extends Index {
    public static final PriorityIndex INSTANCE = new PriorityIndex();
}

// Stand-in for com.google.firebase.database.snapshot.Index (Firebase Realtime Database): declaration only, what TaggedHolder.kt needs to compile.
package snapshot;

public class Index {
}

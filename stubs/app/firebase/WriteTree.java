// Stand-in for com.google.firebase.database.core.WriteTree (Firebase Realtime Database): declaration only, what TaggedHolder.kt needs to compile.
package app.firebase;

public class WriteTree {
    public CompoundWrite visibleWrites;
}

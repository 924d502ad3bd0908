// Stand-in for com.google.firebase.database.core.Context (Firebase Realtime Database): declaration only, what TaggedHolder.kt needs to compile.
package app.firebase;

public class DatabaseContext {
    public Object eventTarget;

    public Object logger(String component) {
        return null;
    }
}

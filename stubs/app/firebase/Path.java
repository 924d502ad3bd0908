// Stand-in for com.google.firebase.database.core.Path (Firebase Realtime Database): declaration only, what TaggedHolder.kt and MultiCallback need to compile.
package app.firebase;

import snapshot.ChildKey;

public class Path {
    public Path(ChildKey key) {
    }

    public Path child(ChildKey key) {
        return null;
    }

    public Path append(Path other) {
        return null;
    }

    public boolean isEmpty() {
        return false;
    }

    public ChildKey back() {
        return null;
    }
}

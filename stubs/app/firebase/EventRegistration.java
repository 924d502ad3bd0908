// Stand-in for com.google.firebase.database.core.EventRegistration (Firebase Realtime Database): declaration only, what TaggedHolder.kt needs to compile.
package app.firebase;

import view.Change;
import view.QuerySpec;

public class EventRegistration {
    public boolean respondsTo(int eventType) {
        return false;
    }

    public Object createEvent(Change change, QuerySpec query) {
        return null;
    }
}

// Stand-in for SchemaManager (Google datatransport runtime): declaration only, what MultiCallback needs to compile.
package transport;

import android.content.Context;

public class EventDatabaseHelper {
    public static final int SCHEMA_VERSION = 0;

    public EventDatabaseHelper(int version, Context context, String name) {
    }
}

// Stand-in for com.google.firebase.database.core.view.QuerySpec (Firebase Realtime Database): declaration only, what TaggedHolder.kt and MultiCallback need to compile.
package view;

import snapshot.Index;

public class QuerySpec {
    public final Params params = new Params();

    /** Stand-in for QueryParams: the index the query orders by. */
    public static final class Params {
        public Index index;
    }
}

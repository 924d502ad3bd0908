// Stand-in for View (Firebase Realtime Database sync tree): declaration only, what MultiCallback needs to compile.
package query;

import view.QuerySpec;

public class QueryView {
    public QuerySpec query;
}

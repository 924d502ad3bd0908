// Stand-in for SyncTree (Firebase Realtime Database): declaration only, what MultiCallback needs to compile.
package sync;

import query.QueryKey;

public class SyncCoordinator {
    public QueryListener listener;

    public static QueryKey toListenQuery(QueryKey query) {
        return query;
    }

    public void forget(QueryKey query) {
    }
}

// Stand-in for SyncTree (Firebase Realtime Database): declaration only, what MultiCallback needs to compile.
package sync;

import view.QuerySpec;

public class SyncCoordinator {
    public QueryListener listener;

    public static QuerySpec toListenQuery(QuerySpec query) {
        return query;
    }

    public void forget(QuerySpec query) {
    }
}

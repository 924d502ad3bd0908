// Stand-in for SyncTree.ListenProvider (Firebase Realtime Database): declaration only, what MultiCallback needs to compile.
package sync;

import query.QueryKey;

public interface QueryListener {
    void onRequest(QueryKey query, ListenTag tag, ListenCallback hashCallback, ListenCallback completion);

    void onItemDone(QueryKey query);
}

// Stand-in for SyncTree.ListenProvider (Firebase Realtime Database): declaration only, what MultiCallback needs to compile.
package sync;

import view.QuerySpec;

public interface QueryListener {
    void onRequest(QuerySpec query, ListenTag tag, ListenCallback hashCallback, ListenCallback completion);

    void onItemDone(QuerySpec query);
}

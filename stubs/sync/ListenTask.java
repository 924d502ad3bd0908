// Stand-in for the Repo's start-listening runnable (Firebase Realtime Database): declaration only, what MultiCallback needs to compile.
package sync;

import view.QuerySpec;

public class ListenTask implements Runnable {
    public ListenTask(QueryListener listener, QuerySpec query, ListenCallback completion) {
    }

    @Override
    public void run() {
    }
}

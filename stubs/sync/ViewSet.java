// Stand-in for SyncPoint (Firebase Realtime Database): declaration only, what MultiCallback needs to compile.
package sync;

import java.util.ArrayList;

import query.QueryView;

public class ViewSet {
    public boolean hasCompleteView() {
        return false;
    }

    public QueryView completeView() {
        return null;
    }

    /**
     * Null here; SyncPoint returns a list.
     */
    public ArrayList queryViews() {
        return null;
    }
}

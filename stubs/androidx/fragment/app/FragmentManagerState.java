// Stand-in for androidx.fragment.app.FragmentManagerState (AndroidX fragment): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManagerState {
    public ArrayList<String> active;
    public ArrayList<String> added;
    public BackStackRecordState[] backStack;
    public int backStackIndex;
    public String primaryNavActiveWho;
    public ArrayList<String> backStackStateKeys;
    public ArrayList<BackStackState> backStackStates;
    public ArrayList<FragmentManager.LaunchedFragmentInfo> launchedFragments;
}

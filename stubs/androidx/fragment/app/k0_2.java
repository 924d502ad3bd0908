// Stand-in for androidx.fragment.app.FragmentManagerState (AndroidX fragment): declaration only, what androidx/activity/result/a_2 needs to compile.
package androidx.fragment.app;

import java.util.ArrayList;

public class k0_2 {
    public ArrayList<String> x;
    public ArrayList<String> y;
    public b_2[] z;
    public int A;
    public String B;
    public ArrayList<String> C;
    public ArrayList<c_2> D;
    public ArrayList<g0_2> E;
}

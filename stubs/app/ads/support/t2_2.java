// Stand-in for an ads parcel with two ints (Play services ads): declaration only, what TypedParcelCreator needs to compile.
package app.ads.support;

public class t2_2 {
    public t2_2(int first, int second) {
    }
}

// Stand-in for an ads parcel (int, int, String) (Play services ads): declaration only, what TypedParcelCreator needs to compile.
package app.ads.support;

public class k2_2 {
    public k2_2(int first, int second, String text) {
    }
}

// Stand-in for an ads value parcel (int, int, long, String) (Play services ads): declaration only, what TypedParcelCreator needs to compile.
package app.ads.support;

public class c3_2 {
    public c3_2(int first, int second, long value, String text) {
    }
}

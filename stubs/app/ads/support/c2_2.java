// Stand-in for an ads parcel with one int (Play services ads): declaration only, what TypedParcelCreator needs to compile.
package app.ads.support;

public class c2_2 {
    public c2_2(int value) {
    }
}

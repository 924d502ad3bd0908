// Stand-in for an ads parcel with one int (fallback type) (Play services ads): declaration only, what TypedParcelCreator needs to compile.
package app.ads.support;

public class e3 {
    public e3(int value) {
    }
}

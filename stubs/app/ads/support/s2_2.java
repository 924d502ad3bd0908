// Stand-in for an ad-unit request parcel (Play services ads): declaration only, what TypedParcelCreator needs to compile.
package app.ads.support;

public class s2_2 {
    public s2_2(String adUnitId, int format, y2_2 request, int count) {
    }
}

// Stand-in for VideoOptionsParcel (Play services ads): declaration only, what TypedParcelCreator needs to compile.
package app.ads.support;

public class w2 {
    public w2(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
    }
}

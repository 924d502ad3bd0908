// Stand-in for the Mobile Ads client-API task base (Play services ads): declaration only, what BannerAdLoader and OfflineUtilsLoader need to compile.
package app.ads.support;

public abstract class q_2 {
    public abstract Object a();

    public abstract Object b(x0 client);

    public abstract Object c();
}

// Stand-in for the local fallback ad manager (Play services ads): declaration only, what BannerAdLoader needs to compile.
package app.ads.support;

public class n2_2 {
}

// Stand-in for the ads dynamite load failure (Play services ads): declaration only, what OfflineUtilsLoader needs to compile.
package v3;

public class l_2 extends RuntimeException {
    public l_2(Exception cause) {
    }
}

// Stand-in for kotlin.jvm.internal.Intrinsics.checkNotNullParameter (Kotlin stdlib): declaration only, what maps/bridge needs to compile.
package nullness;

public final class Objects2 {
    public static void checkParameter(String name, Object value) {
    }
}

// Stand-in for kotlin.jvm.internal.Intrinsics' null checks (Kotlin stdlib): declaration only, what androidx/activity/result/SharedParcelCreator and maps/bridge need to compile.
package checks;

public final class NullChecks {
    public static void checkParameter(String name, Object value) {
    }

    public static void checkNotNull(Object value) {
    }
}

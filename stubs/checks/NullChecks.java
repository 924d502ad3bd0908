// Stand-in for kotlin.jvm.internal.Intrinsics' null checks (as merged by the shrinker): declaration only, what androidx/activity/result/a_2 needs to compile.
package checks;

public final class NullChecks {
    public static void checkParameterNotNull(String name, Object value) {
    }

    public static void checkNotNull(Object value) {
    }
}

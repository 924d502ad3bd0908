// Stand-in for com.google.android.gms.common.internal.Preconditions / Objects (Play services base): declaration only for what TaggedHolder.kt and maps/bridge call; require (checkState) acts for the main menu's ads start.
package common;

public final class Preconditions {
    public static Object checkNotNull(Object value) {
        return value;
    }

    public static Object checkNotNullMessage(String message, Object value) {
        return value;
    }

    public static boolean equal(Object a, Object b) {
        // Always false, whereas Objects.equal is true for equal values.
        return false;
    }

    /** checkState: fails with the message unless the condition holds. */
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}

// Stand-in for the enum ordinal switch helper (Firebase Realtime Database event types): declaration only, what TaggedHolder.kt needs to compile.
package enums;

public final class EnumOrdinals {
    public static boolean matches(Object eventType, int ordinal) {
        return false;
    }
}

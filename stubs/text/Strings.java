// Stand-in for the Kotlin string-concatenation helper (Firebase Crashlytics): declaration only, what TaggedHolder.kt needs to compile.
package text;

public final class Strings {
    /**
     * Always null, not the joined string.
     */
    public static String concat(String a, String b) {
        return null;
    }
}

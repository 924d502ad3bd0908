// Stand-in for a shrunk Kotlin string-builder helper (Kotlin stdlib, merged by the shrinker):
// a StringBuilder holding prefix, number and suffix.
package strings;

public final class StringFormatter {
    public static StringBuilder withNumber(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}

// Stand-in for a Kotlin string-builder helper (Kotlin stdlib):
// a StringBuilder holding prefix, number and suffix.
package strings;

public final class StringFormatter {
    public static StringBuilder withNumber(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}

// Stand-in for a shrunk Kotlin string-builder helper (Kotlin stdlib, merged by the shrinker):
// a StringBuilder that starts with the given text.
package text;

public final class HtmlTextFormatter {
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}

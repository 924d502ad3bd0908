// Stand-in for a Kotlin string-builder helper (Kotlin stdlib):
// a StringBuilder that starts with the given text.
package text;

public final class HtmlTextFormatter {
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}

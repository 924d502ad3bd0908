/*
 * Holds one resource text, set by the constructor; the empty constructor leaves it null.
 */
package app.tts;

public class ResourceText {

    private String a_ResText;

    public String getA_ResText() {
        return a_ResText;
    }

    public ResourceText() {
    }

    public ResourceText(String a_ResText) {
        this.a_ResText = a_ResText;
    }
}

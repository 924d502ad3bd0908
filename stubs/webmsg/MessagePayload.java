// Stand-in for androidx.webkit.WebMessageCompat (AndroidX WebKit): declaration only, what MultiCallback needs to compile.
package webmsg;

public class MessagePayload {
    public int type;
    public String text;

    /**
     * The text is not kept; text stays null and type stays 0.
     */
    public MessagePayload(String text) {
    }

    public MessagePayload(byte[] bytes) {
    }
}

// Stand-in for JavaScriptReplyProxyImpl (AndroidX WebKit): declaration only, what MultiCallback needs to compile.
package app.dispatch;

public class ReplyProxy {
}

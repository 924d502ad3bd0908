// Stand-in for androidx.activity.result.IntentSenderRequest (AndroidX activity): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;

public class IntentSenderRequest {
    public IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
    }
}

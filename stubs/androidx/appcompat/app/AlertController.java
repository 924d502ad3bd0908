// Stand-in for androidx.appcompat.app.AlertController (AndroidX AppCompat): declaration only, what ActionClickListener needs to compile.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class AlertController {
    public Button mButtonPositive;
    public Button mButtonNegative;
    public Button mButtonNeutral;
    public Message mButtonPositiveMessage;
    public Message mButtonNegativeMessage;
    public Message mButtonNeutralMessage;
    public Handler mHandler;
    public DialogInterface mDialog;
}

// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat), the base of the
// app's screens.
package appcompat;

import androidx.fragment.app.FragmentActivity;

public class BaseSpeechActivity extends FragmentActivity {
    private DelegateImpl delegate;

    /** The AppCompat delegate, which holds the action bar. */
    public DelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new DelegateImpl(this);
        }
        return delegate;
    }
}

// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat), the base of the
// app's screens.
package appcompat;

import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;

public class BaseSpeechActivity extends FragmentActivity {
    private AppCompatDelegateImpl delegate;

    /** The AppCompat delegate, which holds the action bar. */
    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }
}

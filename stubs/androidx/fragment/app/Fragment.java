// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment): the framework's Fragment, so
// that FragmentActivity's framework fragment manager hosts it.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}

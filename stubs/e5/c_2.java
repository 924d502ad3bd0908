// Stand-in for the base class MainScreenHelper extends (library not identified): declaration only, what MainScreenHelper needs to compile.
package e5;

import android.app.Activity;

public class c_2 {
    public c_2(Activity activity) {
    }
}

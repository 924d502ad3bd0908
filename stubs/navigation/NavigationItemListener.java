// Stand-in for NavigationView.OnNavigationItemSelectedListener (Material Components): marks the drawer's
// listener. The app's onNavigationItemSelected body was inlined into MultiCallback role 11, so it declares no method.
package navigation;

public interface NavigationItemListener {
}

/*
 * Creates an e5.c_2 for the first-screen main activity by passing the activity straight to the
 * superclass constructor.
 */
package app.ads.support;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;

public final class MainScreenHelper extends e5.c_2 {
    public MainScreenHelper(AB_A2_MainActivityFirstScreen mainActivity) {
        super(mainActivity);
    }
}

package navigation;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;

/**
 * The main menu's own drawer listener, added after the drawer toggle. When the drawer opens, the
 * menu stops what it is saying (its greeting), as every drawer row does before it acts.
 */
public final class DrawerStateListener implements DrawerLayout.DrawerListener {
    public final AB_A2_MainActivityFirstScreen screen;
    /**
     * Stored but not read by this listener.
     */
    public final int kind;

    public DrawerStateListener(AB_A2_MainActivityFirstScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // tts can be null, so it is checked before stopping.
        if (screen.tts != null) {
            screen.tts.stop();
        }
    }

    /**
     * Closing the drawer does not resume speech.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
    }
}

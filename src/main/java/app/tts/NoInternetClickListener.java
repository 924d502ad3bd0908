/*
 * Handles the two buttons of the no-internet screen, chosen by the action fixed at construction.
 * Action 0 opens the update screen to try again. Any other action stops and shuts down the
 * screen's speech engine, then starts the main activity with two boolean extras set.
 */
package app.tts;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A1_MainActivity;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A3_MainActivityUpdateScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A4_MainActivityNoInternetScreen;

public final class NoInternetClickListener implements View.OnClickListener {
    public final int action;
    public final AB_A4_MainActivityNoInternetScreen screen;

    public NoInternetClickListener(AB_A4_MainActivityNoInternetScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        AB_A4_MainActivityNoInternetScreen screen = this.screen;
        switch (action) {
            case 0:
                int i = AB_A4_MainActivityNoInternetScreen.CAT_INDEX;
                screen.getClass();
                Intent updateIntent = new Intent(screen, AB_A3_MainActivityUpdateScreen.class);
                // Keeps the retry screen out of the recents list.
                updateIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // The no-internet screen itself stays on the back stack; only a new update screen
                // is pushed on top of it.
                screen.startActivity(updateIntent);
                screen.overridePendingTransition(0, 0);
                return;
            default:
                TextToSpeech speech = screen.tts;
                if (speech != null) {
                    speech.stop();
                    // Shutdown follows stop, so current speech is cut off and the engine then
                    // releases its resources before the main activity is started.
                    screen.tts.shutdown();
                }
                Intent exitIntent = new Intent(screen.getApplicationContext(), AB_A1_MainActivity.class);
                // With CLEAR_TOP, if a main activity instance already sits lower in the task, the
                // activities above it are removed, and NEW_TASK starts it in the task matching its
                // affinity.
                exitIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Both extras are put as true under the keys EXIT and IFCLOSE and travel with the
                // intent to the main activity.
                exitIntent.putExtra("EXIT", true);
                exitIntent.putExtra("IFCLOSE", true);
                screen.startActivity(exitIntent);
                screen.overridePendingTransition(0, 0);
                return;
        }
    }
}

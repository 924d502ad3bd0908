/*
 * Both callbacks write one field on the screen they were built with, updateState, and touch
 * nothing else: a failure stores 2, and a result stores -1 or 2.
 */
package app.tts;

import callbacks.ApiResult;
import callbacks.FailureListener;
import callbacks.ResultListener;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A3_MainActivityUpdateScreen;

// Records the outcome of the update check on the update screen.
public final class UpdateScreenListener implements FailureListener, ResultListener {
    public final AB_A3_MainActivityUpdateScreen screen;

    public UpdateScreenListener(AB_A3_MainActivityUpdateScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(Exception e) {
        AB_A3_MainActivityUpdateScreen s = this.screen;
        s.updateState = 2;
    }

    @Override
    public void onResult(ApiResult result) {
        boolean failed;
        AB_A3_MainActivityUpdateScreen s = this.screen;
        int mode = AB_A3_MainActivityUpdateScreen.defaultMode;
        // All three conditions must hold for -1; for example, a complete, successful result whose
        // canceled flag is true still stores 2.
        if (result.isComplete() && result.isSuccessful() && !result.canceled) {
            failed = false;
        } else {
            failed = true;
        }
        if (!failed) {
            s.updateState = -1;
        } else {
            s.updateState = 2;
        }
    }
}

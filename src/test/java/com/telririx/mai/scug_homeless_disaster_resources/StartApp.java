/*
 * Runs the app in Robolectric, printing each screen the launcher leads to. It then taps through
 * the steps, printing what each step reaches. show() follows a chain of screens that start another
 * screen as they open. print() lists the current screen's texts, map markers, toast and speech,
 * then clears the toast and speech records so the next print shows only new ones. find() and
 * idName() pick the view for a step by id name or text.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import static com.telririx.mai.scug_homeless_disaster_resources.AppTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app at its launcher as a new install does, follows each screen that a screen starts
 * and prints its name, visible texts, toasts and speech. -Dsteps=a,b,... taps, in order, the views
 * whose id name or text is given ("back" presses back). -DbehindCheck=true first runs the update
 * screen once (it saves the lists, then the check refuses) and then writes the prefs a passed
 * update writes, so the launcher opens the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * The screen now shown. It is set to null once the app exits, and the loop then skips every
     * later step.
     */
    private Activity screen;

    @Test
    public void launch() throws Exception {
        // Called before any screen starts; show() treats a SecurityException thrown while starting
        // a screen as the app having exited.
        blockExit();
        if (Boolean.getBoolean("behindCheck")) {
            // The screen the update screen starts is taken from the queue and dropped, so that run
            // is not printed.
            nextStarted(start(new Intent(RuntimeEnvironment.getApplication(), AB_A3_MainActivityUpdateScreen.class)));
            behindCheck(RuntimeEnvironment.getApplication());
        }
        show(new Intent(RuntimeEnvironment.getApplication(), AB_A1_MainActivity.class));
        // An unset property splits to one empty string, and empty entries such as the middle of
        // "a,,b" are skipped by the isEmpty check.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty() || screen == null) continue;
            System.out.println("> " + step);
            if (step.equals("back")) {
                screen.onBackPressed();
            } else {
                View view = find(screen.getWindow().getDecorView(), step);
                if (view == null) {
                    System.out.println("  (no view " + step + ")");
                    continue;
                }
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
            }
            Intent next = nextStarted(screen);
            // If the step started no screen, the same screen is printed again to show what the
            // step changed.
            if (next != null) show(next); else print();
        }
    }

    private void show(Intent intent) throws Exception {
        // The loop continues while each screen starts another as it opens, for example from the
        // launcher through the update screen to the menu.
        while (intent != null) {
            // An intent with no component targets another app, so its action and data are printed
            // and nothing is started.
            if (intent.getComponent() == null) { // another app's screen: the dialer, a permission dialog, ...
                System.out.println("  -> " + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData()));
                return;
            }
            try {
                screen = start(intent);
            } catch (SecurityException exit) {
                System.out.println("== the app exited");
                screen = null;
                return;
            }
            System.out.println("== " + screen.getClass().getSimpleName());
            print();
            intent = nextStarted(screen);
        }
    }

    private void print() {
        texts(screen.getWindow().getDecorView());
        // The map is looked up with the platform fragment manager, not the support one.
        android.app.Fragment map = screen.getFragmentManager().findFragmentById(R.id.map);
        if (map != null) { // the map draws nothing; its markers are what it shows
            // The map is read from the fragment's field named map by reflection, and each marker's
            // title and snippet are printed on one line.
            for (Marker marker : ((GoogleMap) ReflectionHelpers.getField(map, "map")).markers) {
                System.out.println("  marker: " + marker.getTitle() + " | " + marker.getSnippet().replace("\n", " "));
            }
        }
        if (ShadowToast.getLatestToast() != null) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        // The toast record is cleared, so the same toast is not printed again at the next step.
        ShadowToast.reset();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // A speech engine that was already shut down, such as one from a finished screen, is
        // skipped.
        if (tts != null && !org.robolectric.Shadows.shadowOf(tts).isShutdown()) {
            System.out.println("  speech: " + speak(tts));
        }
        ShadowTextToSpeech.reset();
    }

    private static void texts(View view) {
        // A view that is gone or invisible is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace("\n", " ");
            // Checkable views get a [x] or [ ] mark for their checked state.
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") : "";
            // Long texts are cut: a 450-character text prints its first 300 characters followed by
            // "...".
            System.out.println("  " + state + (text.length() > 300 ? text.substring(0, 300) + "..." : text));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }

    private static String idName(View view) {
        try {
            // An id with no resource entry makes this throw Resources.NotFoundException, a
            // RuntimeException, and the view is then treated as having no name.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return null;
        }
    }

    private static View find(View view, String step) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // The search is depth first and returns the first visible view whose id name or text
        // equals the step; the id is tested before the text.
        if (view.getId() != View.NO_ID && step.equals(idName(view))) return view;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(step)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), step);
                if (found != null) return found;
            }
        }
        return null;
    }
}

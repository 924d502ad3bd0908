/*
 * Shows the homeless resources maps menu: six category buttons, a coming-soon button, a main-menu
 * button and a banner ad. onCreate reads the shared preferences to keep the screen on, pick an
 * announcement and speech rate, and highlight the button matching the stored tier2CatLastEntry.
 * The static helper finishAndLaunch takes this activity, records the chosen entry and starts the
 * next screen. When the choice changed, it also clears the lower-level tier3CatLastEntry. The
 * engine is only stopped in onStop and is shut down in onDestroy.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.ActivityBackCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.SharedPrefsWriter;

import app.tts.ScreenSpeechInitListener;
import app.tts.ResourcesMenuClickListener;

import appcompat.BaseSpeechActivity;

import java.util.Locale;

import ads.AdRequestBuilder;
import ads.AdRequest;

import prefs.PrefsNameProvider;

public class AC_A_MENU_A1_MapsSelections_HomelessResources extends BaseSpeechActivity implements TextToSpeech.OnInitListener {
    public TextToSpeech speech;
    private Locale engLoc = Locale.ENGLISH;
    public static final int INIT_OK = TextToSpeech.SUCCESS;
    public SharedPreferences prefs;
    public ActivityBackCallback backPressCallback;

    /**
     * Last category chosen on this screen, read from tier2CatLastEntry. It is -1 when nothing is
     * stored, which highlights no button.
     */
    public int lastEntry = -1;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_1a_main_scug_maps_0_map_homeless_modules);
        String sayThis = "";

        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), MODE_PRIVATE);
        // Boolean.parseBoolean(null) is false, so a missing ScreenOn_pref does not keep the screen
        // on.
        if(prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null))) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        backPressCallback = new ActivityBackCallback(this, 6);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        lastEntry = prefs.getInt("tier2CatLastEntry", -1);
        boolean talking = prefs.getBoolean("TalkOn_pref", false);
        String scale = prefs.getString("voiceSpeed_pref", "2");
        float ttsScale = 1.0f;
        // Any intro value other than 0, including the -1 default when unset, selects the short
        // announcement. Only a stored 0 adds the prompt to choose an option.
        int intro  = prefs.getInt("voiceIntro", -1);
        if(intro != 0){
            sayThis = "Homeless Resources Maps Selected";
        } else {
            sayThis = "Homeless Resources Maps selected.\nChoose an option below.";
        }

        // Same speed table as the other screens: "0" to "6" give 0.7 to 3.0, the default "2" gives
        // 1.25, and an unmatched string keeps 1.0.
        if(talking) {
            if (scale.contentEquals("0")) {
                ttsScale = 0.7f;
            } else if (scale.contentEquals("1")) {
                ttsScale = 1.0f;
            } else if (scale.contentEquals("2")) {
                ttsScale = 1.25f;
            } else if (scale.contentEquals("3")) {
                ttsScale = 1.65f;
            } else if (scale.contentEquals("4")) {
                ttsScale = 2.1f;
            } else if (scale.contentEquals("5")) {
                ttsScale = 2.7f;
            } else if (scale.contentEquals("6")) {
                ttsScale = 3.0f;
            }
            // The listener receives the announcement text along with the rate. The toast below
            // shows the same text whether or not talking is on.
            speech = new TextToSpeech(getBaseContext(), new ScreenSpeechInitListener(this, ttsScale,
                    sayThis, 2));
        }

        Toast.makeText(this, sayThis, Toast.LENGTH_SHORT).show();

        Button button1 = findViewById(R.id.onClickForNextScreen1);
        // Highlight checks compare the stored value with 1 to 6, while the listeners get indexes 0
        // to 5. For example, a stored 3 highlights button3, whose listener index is 2.
        if(lastEntry == 1) {
            highlightButton(button1);
        }
        button1.setOnClickListener(new ResourcesMenuClickListener(this,0));
        Button button2 = findViewById(R.id.onClickForNextScreen2);
        if(lastEntry == 2) {
            highlightButton(button2);
        }
        button2.setOnClickListener(new ResourcesMenuClickListener(this,1));
        Button button3 = findViewById(R.id.onClickForNextScreen3);
        if(lastEntry == 3) {
            highlightButton(button3);
        }
        button3.setOnClickListener(new ResourcesMenuClickListener(this,2));
        Button button4 = findViewById(R.id.onClickForNextScreen4);
        if(lastEntry == 4) {
            highlightButton(button4);
        }
        button4.setOnClickListener(new ResourcesMenuClickListener(this,3));
        Button button5 = findViewById(R.id.onClickForNextScreen5);
        if(lastEntry == 5) {
            highlightButton(button5);
        }
        button5.setOnClickListener(new ResourcesMenuClickListener(this,4));
        Button button6 = findViewById(R.id.onClickForNextScreen6);
        if(lastEntry == 6) {
            highlightButton(button6);
        }
        button6.setOnClickListener(new ResourcesMenuClickListener(this,5));

        Button buttonHere = findViewById(R.id.onClickForComingSoon);
        buttonHere.setOnClickListener(new ResourcesMenuClickListener(this,6));

        //set up ad framework for the application
        AdView adView = findViewById(R.id.ad_view);

        //added Ad View setup in the OnCreate member function
        AdRequest request = new AdRequest(new AdRequestBuilder(3));
        adView.loadAd(request);

        Button button7 = findViewById(R.id.mainMenu);
        button7.setOnClickListener(new ResourcesMenuClickListener(this,7));
    }

    @Override
    public final void onDestroy() {
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }
        backPressCallback.remove();

        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // Only the current utterance is stopped here; the engine is kept until onDestroy shuts it
        // down.
        if (speech != null) {
            speech.stop();
        }
        super.onStop();
    }

    @Override
    public final void onInit(int status) {
        if (status == INIT_OK) {
            int langVal = speech.setLanguage(engLoc);
            if((langVal == TextToSpeech.LANG_NOT_SUPPORTED) || (langVal == TextToSpeech.LANG_MISSING_DATA)) {
                Toast.makeText(this, "Language not supported. " +
                        "Connect to the internet or download the English " +
                        "language pack in your device's settings.", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(this, "Text to speech failed. " +
                    "Connect to the internet or download the English language pack in your " +
                    "device's settings.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First stops any speech so it does not run on over the next screen. Then it updates the
     * navigation preferences and starts the given intent with IFCLOSE set to true.
     */
    public static void finishAndLaunch(AC_A_MENU_A1_MapsSelections_HomelessResources landingPage, int pref, Intent startingIntent) {
        if (landingPage.speech != null) {
            landingPage.speech.stop();
        }

        // Prepare and set the appropriate preference depending on user navigation
        if(landingPage.lastEntry != pref) {
            SharedPrefsWriter.putInt(landingPage.prefs, "tier3CatLastEntry", 0);
        }

        SharedPrefsWriter.putInt(landingPage.prefs, "tier2CatLastEntry", pref);

        startingIntent.putExtra("IFCLOSE", true);
        landingPage.startActivity(startingIntent);
        // Passing 0 for both animations switches off the transition.
        landingPage.overridePendingTransition(0, 0);
    }

    /**
     * Marks a button with a pale yellow background and gives it focus. Making it focusable in
     * touch mode lets requestFocus succeed while the device is in touch mode.
     */
    public static void highlightButton(Button button) {
        button.setBackgroundColor(Color.rgb(255,245,130));
        button.setFocusable(true);
        button.setFocusableInTouchMode(true);
        button.requestFocus();
    }
}

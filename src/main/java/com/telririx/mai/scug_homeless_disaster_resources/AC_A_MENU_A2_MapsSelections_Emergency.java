/*
 * Shows the natural disaster maps menu: one map button, a coming-soon button, a main-menu button
 * and a banner ad. onCreate reads the shared screen-on, talk, speed and intro preferences and
 * builds a speech engine only when talking is on. It then toasts the announcement and highlights
 * the map button when tier2CatLastEntry is 1. The button listeners receive this activity and
 * indexes 0 to 2. onStop stops speech, and onDestroy shuts the engine down and removes the back
 * callback.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.ActivityBackCallback;

import com.google.android.gms.ads.AdView;

import app.tts.ScreenSpeechInitListener;
import app.tts.EmergencyMapsClickListener;

import appcompat.BaseSpeechActivity;

import java.util.Locale;

import ads.AdRequestBuilder;
import ads.AdRequest;

import prefs.PrefsNameProvider;

public class AC_A_MENU_A2_MapsSelections_Emergency extends BaseSpeechActivity implements TextToSpeech.OnInitListener {
    public TextToSpeech speech;
    private Locale engLoc = Locale.ENGLISH;
    public static final int INIT_OK = TextToSpeech.SUCCESS;
    public SharedPreferences prefs;
    public ActivityBackCallback backPressCallback;
    /**
     * Read from tier2CatLastEntry, the same key the homeless resources menu reads and writes, so a
     * stored 1 highlights the first button on both screens.
     */
    public int lastEntry = -1;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_2_main_scug_maps_0_map_emergency_modules);
        String sayThis = "";

        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), MODE_PRIVATE);
        // Boolean.parseBoolean(null) is false, so a missing ScreenOn_pref leaves the screen free
        // to turn off.
        if(prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null))) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        backPressCallback = new ActivityBackCallback(this, 7);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        lastEntry = prefs.getInt("tier2CatLastEntry", -1);
        boolean talking = prefs.getBoolean("TalkOn_pref", false);
        String scale = prefs.getString("voiceSpeed_pref", "2");
        float ttsScale = 1.0f;

        int intro  = prefs.getInt("voiceIntro", -1);
        // Any intro value other than 0, including the -1 default, gives the short text; only a
        // stored 0 adds the prompt to choose an option.
        if(intro != 0){
            sayThis = "Natural Disaster Maps Selected";
        } else {
            sayThis = "Natural Disaster Maps selected.\nChoose an option below.";
        }
        // "0" to "6" map to 0.7 through 3.0, the default "2" gives 1.25, and any other string
        // keeps 1.0. With talking off, speech stays null.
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
            speech = new TextToSpeech(getBaseContext(), new ScreenSpeechInitListener(this, ttsScale,
                    sayThis, 3));
        }

        Toast.makeText(this, sayThis, Toast.LENGTH_SHORT).show();

        Button textButton1 = findViewById(R.id.onClickForNextScreen1);
        // Uses the same colour and focus steps as highlightButton on the homeless screens.
        // setFocusableInTouchMode is what lets requestFocus take effect in touch mode.
        if(lastEntry == 1) {
            textButton1.setBackgroundColor(Color.rgb(255,245,130));
            textButton1.setFocusable(true);
            textButton1.setFocusableInTouchMode(true);
            textButton1.requestFocus();
        }
        textButton1.setOnClickListener(new EmergencyMapsClickListener(this,0));

        Button buttonHere = findViewById(R.id.onClickForComingSoon);
        buttonHere.setOnClickListener(new EmergencyMapsClickListener(this,1));

        //set up ad framework for the application
        AdView adView = findViewById(R.id.ad_view);
        AdRequest request = new AdRequest(new AdRequestBuilder(3));
        adView.loadAd(request);

        Button button7 = findViewById(R.id.mainMenu);
        button7.setOnClickListener(new EmergencyMapsClickListener(this,2));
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
        // Only the current utterance is stopped; the engine stays alive until onDestroy.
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

}

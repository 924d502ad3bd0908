package app.tts;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.view.WindowManager;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import m1.q_2;
import m1.u_2;
import m1.v_2;

import prefs.PrefsNameProvider;

/**
 * Preference screen that inflates R.xml.preferences by itself and then applies the keep-screen-on
 * setting.
 */
public class SettingsFragment extends q_2 {


    @Override
    public final void X(final String ttl) {
        final v_2 nameProvider = s0;

        // This needs the preference manager, which exists only after super.onCreate. An earlier
        // call throws.
        if (nameProvider == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            final Context cont = R();

            // The flag is set while inflating and cleared afterwards. The editor opened during
            // inflation is applied once, at the end.
            nameProvider.e = true;
            final u_2 prefManager = new u_2(cont, nameProvider);
                                                                                                                                                    // xml file will be inflated as a PreferenceGroup object.
            XmlResourceParser xmlResourceParser = cont.getResources().getXml(com.telririx.mai.scug_homeless_disaster_resources.R.xml.preferences);      // XML parser for the preferences resource
            PreferenceGroup preferenceGroup;
            // The parser is closed in finally, so it is released even if inflation throws.
            try {
                preferenceGroup = prefManager.c(xmlResourceParser);                                    // Essentially inflate it
            } finally {
                xmlResourceParser.close();
            }

            // The root of the preferences XML must be a PreferenceScreen, or this cast fails.
            PreferenceScreen rootPrefScreen = (PreferenceScreen) preferenceGroup;
            rootPrefScreen.r(nameProvider);
            SharedPreferences.Editor editor = nameProvider.d;
            if (editor != null) {
                editor.apply();
            }

            nameProvider.e = false;



            Preference prefScreen = rootPrefScreen;



            // A null ttl keeps the root. Otherwise the key must name a nested PreferenceScreen, or
            // the method throws.
            if (ttl != null) {
                prefScreen = rootPrefScreen.K(ttl);
                if (!(prefScreen instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + ttl + " is not a PreferenceScreen");
                }
            }

            PreferenceScreen rootPrefScreen2 = (PreferenceScreen) prefScreen;
            v_2 nameProvider2 = s0;
            // Only a different screen replaces the current one and sets the bind flag. Setting the
            // same screen again does nothing.
            if (rootPrefScreen2 != nameProvider2.g) {
                if (nameProvider2.g != null) {
                    nameProvider2.g.u();
                }

                nameProvider2.g = rootPrefScreen2;
                u0 = true;
                // hasMessages keeps a second message 1 from being queued while one is already
                // pending.
                if (v0 && !x0.hasMessages(1)) {
                    x0.obtainMessage(1).sendToTarget();
                }
            }                                     // If preference change, need post handler


            Context cont2 = n();
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences prefs2 = cont2.getSharedPreferences(PrefsNameProvider.getPrefsName(cont2), 0);              // Private mode

            // Boolean.parseBoolean(null) returns false, so the screen-on flag is only added when
            // the key is stored as true.
            if (prefs2.getBoolean("ScreenOn_pref",
                    Boolean.parseBoolean(null))) {                            // Retrieve Value for the table for this key value. If doesnt exist in table, can assign a default.
                l().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);   // If SCREEN_ON is true
            }
        }
    }
}

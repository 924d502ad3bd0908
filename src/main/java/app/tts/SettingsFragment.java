/*
 * Builds the settings screen by inflating the preferences XML directly. It attaches the tree to
 * the fragment's PreferenceManager while commits are held back, then flushes the defaults once. It
 * installs either the root screen or the nested screen named by rootKey, and posts message 1 when
 * the screen changes after init. Last, it reads ScreenOn_pref and, when it is true, keeps the
 * activity's window awake.
 */
package app.tts;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.view.WindowManager;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;

import prefs.PrefsNameProvider;

public class SettingsFragment extends PreferenceFragmentCompat {


    @Override
    public final void onCreatePreferences(final String rootKey) {
        final PreferenceManager manager = preferenceManager;

        // preferenceManager is set up in the base fragment's onCreate; this guard makes an earlier
        // call fail loudly instead of going on with no manager.
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            final Context cont = requireContext();

            // With noCommit on, defaults written while the tree attaches go into one shared editor
            // instead of being committed one by one.
            manager.noCommit = true;
            final PreferenceInflater inflater = new PreferenceInflater(cont, manager);
                                                                                                                                                    // xml file will be inflated as a PreferenceGroup object.
            XmlResourceParser xmlResourceParser = cont.getResources().getXml(com.telririx.mai.scug_homeless_disaster_resources.R.xml.preferences);      // XML parser for the preferences resource
            PreferenceGroup preferenceGroup;
            try {
                preferenceGroup = inflater.inflate(xmlResourceParser);                                    // Essentially inflate it
            } finally {
                // Closed in finally so the parser is released even when inflation throws.
                xmlResourceParser.close();
            }

            // The XML root must be a PreferenceScreen; any other group type makes this cast throw.
            PreferenceScreen rootPrefScreen = (PreferenceScreen) preferenceGroup;
            rootPrefScreen.onAttachedToHierarchy(manager);
            SharedPreferences.Editor editor = manager.editor;
            if (editor != null) {
                // Flushes the batched defaults in one asynchronous apply before commits are
                // re-enabled below.
                editor.apply();
            }

            manager.noCommit = false;



            Preference prefScreen = rootPrefScreen;



            // A null rootKey keeps the root. Otherwise the key must name a nested PreferenceScreen, or
            // the method throws.
            if (rootKey != null) {
                prefScreen = rootPrefScreen.findPreference(rootKey);
                if (!(prefScreen instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }
            }

            PreferenceScreen rootPrefScreen2 = (PreferenceScreen) prefScreen;
            // This is a reference comparison: if the same screen is already installed, nothing
            // changes, and only a new one detaches the old and takes its place.
            if (rootPrefScreen2 != manager.preferenceScreen) {
                if (manager.preferenceScreen != null) {
                    manager.preferenceScreen.onDetached();
                }

                manager.preferenceScreen = rootPrefScreen2;
                havePrefs = true;
                // Posting only when init is done and message 1 is not already queued keeps at most
                // one such message pending.
                if (initDone && !handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }                                     // If preference change, need post handler


            Context cont2 = getContext();
            SharedPreferences prefs2 = cont2.getSharedPreferences(PrefsNameProvider.getPrefsName(cont2), Context.MODE_PRIVATE);

            // Boolean.parseBoolean(null) is false, so a missing key leaves the keep-awake flag
            // off.
            if (prefs2.getBoolean("ScreenOn_pref",
                    Boolean.parseBoolean(null))) {                            // Retrieve Value for the table for this key value. If doesnt exist in table, can assign a default.
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);   // If SCREEN_ON is true
            }
        }
    }
}

/*
 * Routes a system back press to the behaviour of one screen, chosen by the kind number fixed at
 * construction. A screen builds the callback with itself and its kind and adds it to its back
 * dispatcher, as the update screen does with kind 3. handleOnBackPressed then casts owner to that
 * screen's class, so kind and owner must match. Most kinds replay the screen's own button
 * listener. The map screens silence their speech and start their parent menu, and the terms screen
 * and the first-run update screen exit through the launcher. The main menu holds the only mutable
 * state, a deadline that makes two quick presses exit.
 */
package androidx.fragment.app;

import android.content.Intent;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A1_MainActivity;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A3_MainActivityUpdateScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A4_MainActivityNoInternetScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AC_A_MENU_A1_MapsSelections_HomelessResources;
import com.telririx.mai.scug_homeless_disaster_resources.AC_A_MENU_A2_MapsSelections_Emergency;
import com.telririx.mai.scug_homeless_disaster_resources.AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless;
import com.telririx.mai.scug_homeless_disaster_resources.AD_AB1_MAPS_Content_1A_HomelessClinics;
import com.telririx.mai.scug_homeless_disaster_resources.AD_AB2_MAPS_Content_1B_HomelessFood;
import com.telririx.mai.scug_homeless_disaster_resources.AD_AB3_MAPS_Content_1C_TransitionalHousing;
import com.telririx.mai.scug_homeless_disaster_resources.AD_B_MAPS_Content_2_Verge;
import com.telririx.mai.scug_homeless_disaster_resources.AD_C_MAPS_Content_3_SingleMother;
import com.telririx.mai.scug_homeless_disaster_resources.AD_D_MAPS_Content_4_Veteran;
import com.telririx.mai.scug_homeless_disaster_resources.AD_E_MAPS_Content_5_Youth;
import com.telririx.mai.scug_homeless_disaster_resources.AD_F_MAPS_Content_6_Volunteer;
import com.telririx.mai.scug_homeless_disaster_resources.AD_G_MAPS_Content_7_Emergency;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_2_AlcoholDrugRecovery;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_3_MentalHealth;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_4_FamilyViolence;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_5_Housing;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_6_USVeteranServices;
import com.telririx.mai.scug_homeless_disaster_resources.AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters;
import com.telririx.mai.scug_homeless_disaster_resources.R;

import com.google.android.gms.internal.measurement.SharedPrefsWriter;
import com.google.android.material.navigation.NavigationView;

import app.listeners.ActionClickListener;
import app.tts.EmergencyMapsClickListener;
import app.tts.FamilyViolenceNavListener;
import app.tts.GeoAreasClickListener;
import app.tts.HomelessMapsClickListener;
import app.tts.HousingNavListener;
import app.tts.MenuSpeechInitListener;
import app.tts.MentalHealthNavListener;
import app.tts.NoInternetClickListener;
import app.tts.PhoneNumberNavClickListener;
import app.tts.RecoveryNavClickListener;
import app.tts.ResourcesMenuClickListener;
import app.tts.VeteranServicesNavListener;

/**
 * Back-press handler of the app's screens. kind names the screen (1 terms, 2 main menu, 3 update,
 * 4 and 5 the no-internet and failed-validation screens, 6 to 8 the map menus, 9 to 17 the maps,
 * 18 to 25 the guides and their menus, 26 to 29 the info pages); back does what the screen's own
 * back, home or exit button does, and where it has none, it goes up to the screen that opens it.
 */
public final class ActivityBackCallback extends OnBackPressedCallback {
    /**
     * The screen this callback serves. Every case casts it to that screen's class, so it must be
     * the activity that kind names, or the cast throws ClassCastException.
     */
    public final FragmentActivity owner;
    /**
     * Fixed at construction. It picks the branch of handleOnBackPressed and, for 9 to 17, which
     * speech field stopMapSpeech reads.
     */
    public final int kind;
    // Main menu (kind 2): until this time a press exits; the first press sets it.
    private long exitDeadline;

    public ActivityBackCallback(FragmentActivity owner, int kind) {
        // Registers the callback as enabled, so from the moment it is added the dispatcher hands
        // back presses here instead of finishing the activity.
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1:
                // Nothing lies under the terms screen, so back closes the app.
                exitApp();
                return;
            case 2: {
                AB_A2_MainActivityFirstScreen screen = (AB_A2_MainActivityFirstScreen) owner;
                // An open drawer closes first.
                DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
                // Only the start-side drawer is checked. If the layout has none, the lookup gives
                // null and the press goes on to the next step.
                View startDrawer = drawer.findDrawerWithGravity(GravityCompat.START);
                if (startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer)) {
                    drawer.closeStartDrawer();
                    return;
                }
                // Settings (the drawer's settings row put them on the back stack and stored
                // voiceIntro 3): leave them and build the menu again, which greets "Settings Applied"
                // at the new rate.
                FragmentManager manager = screen.getSupportFragmentManager();
                // A fragment in the container means settings are showing. With the container empty
                // this step is skipped.
                if (manager.findFragmentById(R.id.fragment_container) != null) {
                    // Popping at once removes the fragment before recreate, so the settings
                    // fragment is no longer in the state that recreate saves and restores.
                    manager.popBackStackImmediate();
                    screen.recreate();
                    return;
                }
                // MenuSpeechInitListener's hint "Click BACK twice to exit": a second press within two
                // seconds exits as the drawer's exit row does.
                if (SystemClock.uptimeMillis() < exitDeadline) {
                    ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.exit_the_app, 0);
                    return;
                }
                // Uses uptimeMillis rather than wall-clock time, so changing the device clock
                // cannot shorten or stretch the two-second window.
                exitDeadline = SystemClock.uptimeMillis() + 2000;
                Toast.makeText(screen, "Click BACK twice to exit", Toast.LENGTH_SHORT).show();
                // Speech happens only when talk is on; the toast shows either way.
                if (screen.prefs.getBoolean("TalkOn_pref", false)) {
                    String voiceSpeed = screen.prefs.getString("voiceSpeed_pref", "2");
                    // Maps the stored speed code to a rate: "0" 0.7, "1" 1.0, "2" (the default
                    // when unset) 1.25, "3" 1.65, "4" 2.1, "5" 2.7, "6" 3.0, and any other string
                    // 1.0.
                    float speechRate = voiceSpeed.contentEquals("0") ? 0.7f : (voiceSpeed.contentEquals("1") ? 1.0f : (voiceSpeed.contentEquals("2") ? 1.25f : (voiceSpeed.contentEquals("3") ? 1.65f : (voiceSpeed.contentEquals("4") ? 2.1f : (voiceSpeed.contentEquals("5") ? 2.7f : (voiceSpeed.contentEquals("6") ? 3.0f : 1.0f))))));
                    // The hint replaces whatever the menu is saying.
                    if (screen.tts != null) {
                        screen.tts.shutdown();
                    }
                    // The new engine is stored in screen.tts, so DrawerStateListener and the next
                    // press can stop or shut it down.
                    screen.tts = new TextToSpeech(screen, new MenuSpeechInitListener(screen, speechRate, 1));
                }
                return;
            }
            case 3: {
                AB_A3_MainActivityUpdateScreen screen = (AB_A3_MainActivityUpdateScreen) owner;
                // Cancelling an update keeps the lists already saved; before the first download
                // there is no menu to return to, so back closes the app.
                if (screen.prefs.getInt("download", 0) == 0) {
                    // Speech is released before leaving in both branches, so the update screen's
                    // prompt does not run on into the next screen.
                    screen.releaseResources();
                    exitApp();
                    return;
                }
                // Committed synchronously before startActivity, so the menu reads voiceIntro 7 as
                // soon as it starts.
                SharedPrefsWriter.putInt(screen.prefs, "voiceIntro", 7);
                screen.releaseResources();
                Intent intent = new Intent(screen, AB_A2_MainActivityFirstScreen.class);
                intent.putExtra("IFCLOSE", true);
                // Keeps the started menu out of the recent-apps list.
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                screen.startActivity(intent);
                // Zero animations make the switch instant; open and exitApp do the same.
                screen.overridePendingTransition(0, 0);
                return;
            }
            case 4:
                // onClick receives null here and in every replayed listener below, so those
                // listeners must not use their view argument.
                new NoInternetClickListener((AB_A4_MainActivityNoInternetScreen) owner, 1).onClick(null);
                return;
            case 5:
                // Kind 5 replays action 5 of ActionClickListener.
                new ActionClickListener(5, owner).onClick(null);
                return;
            case 6:
                new ResourcesMenuClickListener((AC_A_MENU_A1_MapsSelections_HomelessResources) owner, 7).onClick(null);
                return;
            case 7:
                new EmergencyMapsClickListener((AC_A_MENU_A2_MapsSelections_Emergency) owner, 2).onClick(null);
                return;
            case 8:
                new HomelessMapsClickListener((AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless) owner, 3).onClick(null);
                return;
            case 9:
            case 10:
            case 11:
                // Speech stops before the intent so the map's speech does not continue over the
                // menu it opens.
                stopMapSpeech();
                // The clinics, food and transitional housing maps (9 to 11) go up to the homeless
                // maps selection.
                open(AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless.class);
                return;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                stopMapSpeech();
                // Maps 12 to 16 return to the homeless resources menu.
                open(AC_A_MENU_A1_MapsSelections_HomelessResources.class);
                return;
            case 17:
                stopMapSpeech();
                // The emergency map returns to the emergency maps menu.
                open(AC_A_MENU_A2_MapsSelections_Emergency.class);
                return;
            case 18: {
                // The chapters menu has no back button; up is the geographic areas menu that opens it.
                AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles screen = (AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles) owner;
                if (screen.speech != null) {
                    // stop halts the current speech only; the engine itself is not shut down here.
                    screen.speech.stop();
                }
                open(AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters.class);
                return;
            }
            case 19:
                new PhoneNumberNavClickListener((AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211) owner, 0).onClick(null);
                return;
            case 20:
                new RecoveryNavClickListener((AY_AB_GUIDES_ConChap_LA_2_AlcoholDrugRecovery) owner, 0).onClick(null);
                return;
            case 21:
                new MentalHealthNavListener((AY_AB_GUIDES_ConChap_LA_3_MentalHealth) owner, 0).onClick(null);
                return;
            case 22:
                new FamilyViolenceNavListener((AY_AB_GUIDES_ConChap_LA_4_FamilyViolence) owner, 0).onClick(null);
                return;
            case 23:
                new HousingNavListener((AY_AB_GUIDES_ConChap_LA_5_Housing) owner, 0).onClick(null);
                return;
            case 24:
                new VeteranServicesNavListener((AY_AB_GUIDES_ConChap_LA_6_USVeteranServices) owner, 0).onClick(null);
                return;
            case 25:
                new GeoAreasClickListener((AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters) owner, 1).onClick(null);
                return;
            default:
                // 26 to 29, the about, programs, thanks and ads pages: as their Menu button (actions
                // 6 to 9).
                new ActionClickListener(kind - 20, owner).onClick(null);
        }
    }

    // The map screens (kinds 9 to 17) stop what they are saying before leaving.
    private void stopMapSpeech() {
        // Every branch assigns speech before the null check below.
        TextToSpeech speech;
        switch (kind) {
            case 9:
                speech = ((AD_AB1_MAPS_Content_1A_HomelessClinics) owner).tts;
                break;
            case 10:
                speech = ((AD_AB2_MAPS_Content_1B_HomelessFood) owner).tts;
                break;
            case 11:
                speech = ((AD_AB3_MAPS_Content_1C_TransitionalHousing) owner).tts;
                break;
            case 12:
                speech = ((AD_B_MAPS_Content_2_Verge) owner).tts;
                break;
            case 13:
                speech = ((AD_C_MAPS_Content_3_SingleMother) owner).tts;
                break;
            case 14:
                // The veteran screen keeps its engine in textToSpeech, not tts.
                speech = ((AD_D_MAPS_Content_4_Veteran) owner).textToSpeech;
                break;
            case 15:
                speech = ((AD_E_MAPS_Content_5_Youth) owner).tts;
                break;
            case 16:
                speech = ((AD_F_MAPS_Content_6_Volunteer) owner).tts;
                break;
            default:
                // When called from handleOnBackPressed, this default is reached only for kind 17,
                // which casts to the emergency screen.
                speech = ((AD_G_MAPS_Content_7_Emergency) owner).tts;
        }
        // The field is null when no engine was created, so stop is skipped in that case.
        if (speech != null) {
            speech.stop();
        }
    }

    /**
     * Starts the given screen above owner, marked with the IFCLOSE extra. Owner is not finished
     * here, so it stays below in the task.
     */
    private void open(Class<?> screen) {
        Intent intent = new Intent(owner, screen);
        intent.putExtra("IFCLOSE", true);
        owner.startActivity(intent);
        owner.overridePendingTransition(0, 0);
    }

    // As the exit buttons do: the launcher, asked to exit, ends the app.
    private void exitApp() {
        Intent intent = new Intent(owner.getApplicationContext(), AB_A1_MainActivity.class);
        // NEW_TASK lets the application context start the activity. CLEAR_TOP removes any
        // activities above an existing launcher instance in its task and delivers the intent to
        // that instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        intent.putExtra("IFCLOSE", true);
        owner.startActivity(intent);
        owner.overridePendingTransition(0, 0);
    }
}

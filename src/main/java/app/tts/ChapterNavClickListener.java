/*
 * Turns a tap on one of the Los Angeles chapter buttons into navigation, with the variant fixed at
 * construction choosing the destination. Variants 0 to 5 each build an intent for one chapter
 * screen and hand it, with a number one above the variant, to the Los Angeles screen's static
 * launchScreen. Any other variant starts the first screen directly. The listener keeps a reference
 * to the Los Angeles activity, which it uses both as the launcher and as the source of the
 * intent's context.
 */
package app.tts;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_2_AlcoholDrugRecovery;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_3_MentalHealth;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_4_FamilyViolence;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_5_Housing;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_6_USVeteranServices;

/**
 * One instance is made per button, and its variant decides which chapter screen that button opens.
 */
public final class ChapterNavClickListener implements View.OnClickListener {
    /**
     * Only 0 to 5 reach a chapter screen; any other value, negative ones included, falls to the
     * default branch.
     */
    public final int variant;
    public final AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles losAngelesScreen;

    public ChapterNavClickListener(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles losAngelesScreen, int variant) {
        this.variant = variant;
        this.losAngelesScreen = losAngelesScreen;
    }

    @Override
    public void onClick(View v) {
        // The activity's base context is read once per tap and used as the package context for
        // whichever intent is built below.
        Context context = losAngelesScreen.getBaseContext();
        // The number passed to launchScreen is always variant + 1; for example, variant 3 passes 4
        // together with an intent for the family violence chapter.
        switch (variant) {
            case 0:
                AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.launchScreen(losAngelesScreen, 1, new Intent(context, AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211.class));
                break;

            case 1:
                AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.launchScreen(losAngelesScreen, 2, new Intent(context, AY_AB_GUIDES_ConChap_LA_2_AlcoholDrugRecovery.class));
                break;

            case 2:
                AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.launchScreen(losAngelesScreen, 3, new Intent(context, AY_AB_GUIDES_ConChap_LA_3_MentalHealth.class));
                break;

            case 3:
                AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.launchScreen(losAngelesScreen, 4, new Intent(context, AY_AB_GUIDES_ConChap_LA_4_FamilyViolence.class));
                break;

            case 4:
                AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.launchScreen(losAngelesScreen, 5, new Intent(context, AY_AB_GUIDES_ConChap_LA_5_Housing.class));
                break;

            case 5:
                AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.launchScreen(losAngelesScreen, 6, new Intent(context, AY_AB_GUIDES_ConChap_LA_6_USVeteranServices.class));
                break;

            // This branch does not go through launchScreen, so whatever that method does with its
            // number argument does not happen here.
            default:
                Intent b4 = new Intent(context, AB_A2_MainActivityFirstScreen.class);
                losAngelesScreen.startActivity(b4);
                // Passing 0 for both animation resources makes the screen change appear with no
                // transition animation.
                losAngelesScreen.overridePendingTransition(0, 0);
                break;
        }
    }
}

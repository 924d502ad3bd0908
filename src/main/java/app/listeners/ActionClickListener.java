/*
 * Dispatches every click to one of twenty-one actions picked by an integer kind fixed at
 * construction, and each action casts the stored target to the type it expects. Some kinds drive
 * library widgets: a navigation menu row, a date picker's day and year toggle, opening and
 * toggling a drawer, dialog buttons, an action mode, a toolbar's expanded view and a preference.
 * The rest move between the app's screens: checking three terms boxes, routing out of an update
 * screen from stored preferences and a choice, exiting through the launcher activity, and
 * returning from menu pages to the first screen after stopping speech. The listener holds no state
 * beyond its two final fields.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.Preference;

import com.google.android.gms.internal.measurement.SharedPrefsWriter;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.telririx.mai.scug_homeless_disaster_resources.AA_1A_TOS_TermsOfService;
import com.telririx.mai.scug_homeless_disaster_resources.AA_1C_AuthVoiceTextSize_Settings;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A1_MainActivity;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A3_MainActivityUpdateScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A4_MainActivityNoInternetScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A4_MainActivityNoInternetScreen2;
import com.telririx.mai.scug_homeless_disaster_resources.R;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A1_MainMenuSCUGAboutLAWPP;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A2_MainMenuOtherLAWPPPrograms;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A3_LAWPPSpecialThanks;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A4_MainMenuSCUGWhyAds;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A5_MainMenuSCUGReportProblem;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B1_MainMenuSCUGTOS;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B2_MainMenuSCUGPrivacy;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B3_MainMenuSCUGGeneralDisclaimer;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B4_MainMenuSCUGLicenses;

import overlay.ActivityFinisher;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.internal.NavigationMenuPresenter.NavigationMenuAdapter;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Object the chosen action works on; its runtime type must match the kind, or the cast in
     * onClick throws ClassCastException on the first click rather than at construction.
     */
    public final Object target;
    /**
     * Selects the branch in onClick; 0 to 19 each have their own case and any other value falls
     * through to the default finisher branch.
     */
    public final int kind;

    // kind selects which action runs on click, target is the object it acts on
    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Handles a tap on a navigation drawer row, so the clicked view must be a
                // NavigationMenuItemView.
                NavigationMenuPresenter presenter = (NavigationMenuPresenter) target;
                boolean checkedChanged;
                NavigationMenuAdapter navigationMenuAdapter = presenter.adapter;
                if (navigationMenuAdapter != null) {
                    // updateSuspended stays true while the item action runs and the checked item
                    // is set, and it is cleared before updateMenuView, so the menu view is
                    // refreshed at the end.
                    navigationMenuAdapter.updateSuspended = true;
                }
                MenuItemImpl itemData = ((NavigationMenuItemView) view).getItemData();
                // Runs the item through the menu with flags 0; the result says whether it was
                // invoked, and only an invoked checkable item becomes the checked one.
                boolean invokedItem = presenter.menu.performItemAction(itemData, presenter, 0);
                if ((itemData != null) && itemData.isCheckable() && invokedItem) {
                    presenter.adapter.setCheckedItem(itemData);
                    checkedChanged = true;
                } else {
                    checkedChanged = false;
                }
                NavigationMenuAdapter navigationMenuAdapter2 = presenter.adapter;
                if (navigationMenuAdapter2 != null) {
                    navigationMenuAdapter2.updateSuspended = false;
                }
                // Example: an invoked checkable item sets checkedChanged to true and the menu view
                // is refreshed; a plain or rejected item leaves the view as it is.
                if (checkedChanged) {
                    presenter.updateMenuView();
                }
                return;
            }
            case 1: {
                // Selector 2 becomes 1 and the day frame announces the change, selector 1 becomes
                // 2 with the year announcement, and any other selector value leaves the calendar
                // unchanged.
                MaterialCalendar calendar = (MaterialCalendar) target;

                // Toggle between the day and the year selection
                if (calendar.calendarSelector == 2) {
                    calendar.setSelector(1);
                    calendar.dayFrame.announceForAccessibility(calendar.getResources().getString(R.string.mtrl_picker_toggled_to_day_selection));
                }
                else if (calendar.calendarSelector == 1)
                {
                    calendar.setSelector(2);
                    calendar.yearFrame.announceForAccessibility(calendar.getResources().getString(R.string.mtrl_picker_toggled_to_year_selection));
                }
                return;
            }
            case 2: {
                // Checks the three agreement boxes on the terms screen before moving on to the
                // settings screen.
                AA_1A_TOS_TermsOfService activity = (AA_1A_TOS_TermsOfService) target;

                CheckBox checkBox1 = activity.findViewById(R.id.checkBox1);
                // Making the boxes focusable in touch mode lets requestFocus below move focus to a
                // box even while the user is tapping rather than using keys.
                checkBox1.setFocusableInTouchMode(true);

                CheckBox checkBox2 = activity.findViewById(R.id.checkBox2);
                checkBox2.setFocusableInTouchMode(true);

                CheckBox checkBox3 = activity.findViewById(R.id.checkBox3);
                checkBox3.setFocusableInTouchMode(true);

                // Unset error behaviour on all of the component if not already unset in a previous attempt
                checkBox1.setError(null);
                checkBox2.setError(null);
                checkBox3.setError(null);

                // cancel records whether any box is unchecked, and focusView ends as the last
                // unchecked box tested; boxes are tested from 3 down to 1, so with boxes 1 and 3
                // unchecked, focus goes to box 1.
                boolean cancel = false;
                View focusView = null;

                // Check if this check box has been checked as checked , if not , then the user has not checked, so it is incomplete. If it is checked, then all is good
                if (!checkBox3.isChecked()) {
                    checkBox3.setError("This needs to be checked to continue");
                    focusView = checkBox3;
                    cancel = true;
                }
                if (!checkBox2.isChecked()) {
                    checkBox2.setError("This needs to be checked to continue");
                    focusView = checkBox2;
                    cancel = true;
                }

                if (!checkBox1.isChecked()) {
                    checkBox1.setError("This needs to be checked to continue");
                    focusView = checkBox1;
                    cancel = true;
                }

                // If at least one was false to mark as completed properly
                if (cancel) {
                    // Focus the first box that is still unchecked
                    focusView.requestFocus();
                    // Each unchecked box already shows its own error, and the toast adds one
                    // summary message.
                    String text = "You need to accept all above to continue";
                    int duration = Toast.LENGTH_SHORT;
                    Toast toast = Toast.makeText(activity, text, duration);
                    toast.show();
                } else {
                    Intent intent = new Intent(activity, AA_1C_AuthVoiceTextSize_Settings.class);
                    // CLEAR_TASK together with NEW_TASK empties the current task, so the settings
                    // screen starts as its new root and back does not return to the terms screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("IFCLOSE", true);
                    intent.putExtra("VOICEINTRO", true);
                    activity.startActivity(intent);
                    // Zero enter and exit animations make the switch instant.
                    activity.overridePendingTransition(0, 0);                }

                break;
            }
            // Opens the start drawer of the target layout without reading its lock mode, unlike
            // kind 15.
            case 3:
                ((DrawerLayout) target).openStartDrawer();
                return;
            case 4: {
                // Leaves the update screen for a next screen picked from the stored voiceIntro
                // value (-1 when unset), the screen's choice and its introMode.
                AB_A3_MainActivityUpdateScreen activity = (AB_A3_MainActivityUpdateScreen) target;
                int voiceIntro = activity.prefs.getInt("voiceIntro", -1);
                int choice = activity.choice;
                Intent intent;
                // Any voiceIntro other than 0, unset included, takes this branch: the network
                // check picks the first screen or the no-internet screen, and voiceIntro is stored
                // as 6 for introMode 1 or 4 otherwise, with download set to 1.
                if (voiceIntro != 0)
                {
                    if (activity.isNetworkAvailable()) {
                        intent = new Intent(activity, AB_A2_MainActivityFirstScreen.class);
                    } else {
                        intent = new Intent(activity, AB_A4_MainActivityNoInternetScreen.class);
                    }
                    intent.putExtra("IFCLOSE", true);
                    // Same flag value as the other first-screen routes further down.
                    intent.setFlags(8388608);
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    if (activity.introMode == 1) {
                        editor.putInt("voiceIntro", 6);
                    } else {
                        editor.putInt("voiceIntro", 4);
                    }
                    SharedPreferences.Editor editor1 = activity.prefs.edit();
                    editor1.putInt("download", 1);
                    // download is committed before voiceIntro, and both commits finish before the
                    // choice check, so a choice of 2 then overwrites them.
                    editor1.commit();
                    editor.commit();
                    // Skip the terms screens and restore the default settings
                    if (choice == 2)
                    {
                        SharedPreferences.Editor editor6 = activity.prefs.edit();
                        editor6.putBoolean("statementTOSPrivacyGeneralDisclaimer_2025-09-03", true);
                        editor6.commit();

                        SharedPreferences.Editor editor7 = activity.prefs.edit();
                        editor7.putBoolean("ScreenOn_pref", true);
                        editor7.commit();

                        SharedPreferences.Editor editor8 = activity.prefs.edit();
                        editor8.putBoolean("TalkOn_pref", true);
                        editor8.commit();

                        SharedPreferences.Editor editor62 = activity.prefs.edit();
                        editor62.putString("voiceSpeed_pref", "2");
                        editor62.commit();

                        // Writes voiceIntro 0 after the 6 or 4 committed above, and download ends
                        // as 0 for the same reason.
                        SharedPrefsWriter.putInt(activity.prefs, "voiceIntro", 0);

                        SharedPrefsWriter.putInt(activity.prefs, "firstTime", 0);

                        SharedPreferences.Editor editor22 = activity.prefs.edit();
                        editor22.putString("checkerLastUpdatedOnDate", "");
                        editor22.commit();

                        SharedPreferences.Editor editor23 = activity.prefs.edit();
                        editor23.putInt("download", 0);
                        editor23.commit();

                        // The reset route replaces the intent built above, so it carries no
                        // IFCLOSE extra and uses the other flag value.
                        intent = new Intent(activity.getBaseContext(), AB_A4_MainActivityNoInternetScreen2.class);
                        intent.setFlags(343932928);
                    }
                }
                else if (choice == 1)
                {
                    // When voiceIntro is already 0, choice 1 goes straight to the no-internet
                    // screen and writes no preferences.
                    intent = new Intent(activity, AB_A4_MainActivityNoInternetScreen.class);
                    intent.setFlags(343932928);
                }
                // Skip the terms screens and restore the default settings
                else if (choice == 2)
                {
                    // Same reset as in the branch above, reached here when voiceIntro is already
                    // 0.
                    SharedPreferences.Editor editor6 = activity.prefs.edit();
                    editor6.putBoolean("statementTOSPrivacyGeneralDisclaimer_2025-09-03", true);
                    editor6.commit();

                    SharedPreferences.Editor editor7 = activity.prefs.edit();
                    editor7.putBoolean("ScreenOn_pref", true);
                    editor7.commit();

                    SharedPreferences.Editor editor8 = activity.prefs.edit();
                    editor8.putBoolean("TalkOn_pref", true);
                    editor8.commit();

                    SharedPreferences.Editor editor62 = activity.prefs.edit();
                    editor62.putString("voiceSpeed_pref", "2");
                    editor62.commit();

                    SharedPrefsWriter.putInt(activity.prefs, "voiceIntro", 0);

                    SharedPrefsWriter.putInt(activity.prefs, "firstTime", 0);

                    SharedPreferences.Editor editor22 = activity.prefs.edit();
                    editor22.putString("checkerLastUpdatedOnDate", "");
                    editor22.commit();

                    SharedPreferences.Editor editor1 = activity.prefs.edit();
                    editor1.putInt("download", 0);
                    editor1.commit();

                    intent = new Intent(activity.getBaseContext(), AB_A4_MainActivityNoInternetScreen2.class);
                    intent.setFlags(343932928);
                }
                else if (activity.introMode == 1)
                {
                    // Example: voiceIntro 0, choice 0 and introMode 1 reach this branch, which
                    // opens the first screen and stores voiceIntro 6 and download 1.
                    intent = new Intent(activity, AB_A2_MainActivityFirstScreen.class);
                    intent.putExtra("IFCLOSE", true);
                    intent.setFlags(8388608);
                    SharedPrefsWriter.putInt(activity.prefs, "voiceIntro", 6);
                    SharedPrefsWriter.putInt(activity.prefs, "download", 1);
                }
                else
                {
                    // Any other introMode stores voiceIntro 5 instead, still with download 1.
                    intent = new Intent(activity, AB_A2_MainActivityFirstScreen.class);
                    intent.putExtra("IFCLOSE", true);
                    intent.setFlags(8388608);
                    SharedPrefsWriter.putInt(activity.prefs, "download", 1);
                    SharedPrefsWriter.putInt(activity.prefs, "voiceIntro", 5);
                }
                // Every branch assigns intent, so the screen releases its resources and then
                // starts it with no transition animation.
                activity.releaseResources();
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                break;
            }
            case 5: {
                // Exit path from the second no-internet screen.
                AB_A4_MainActivityNoInternetScreen2 activity = (AB_A4_MainActivityNoInternetScreen2) target;

                if(activity.speech != null){
                    // stop and then shutdown are called on the speech object before leaving; when
                    // it is null, both calls are skipped.
                    activity. speech.stop();
                    activity. speech.shutdown();
                }

                // Go back to the launcher activity and ask it to exit
                Intent intent = new Intent(activity.getApplicationContext(), AB_A1_MainActivity.class);
                // CLEAR_TOP removes any activities that sit above an existing launcher instance in
                // the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                // EXIT and IFCLOSE are both set to true for the launcher activity to read.
                intent.putExtra("EXIT", true);

                intent.putExtra("IFCLOSE", true);

                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                break;
            }
            case 6: {
                // Kinds 6 to 14 share one path from a menu page back to the first screen: stop
                // speech if present, commit voiceIntro 2, then start the first screen with IFCLOSE
                // and EXCLUDE_FROM_RECENTS.
                ZZ_A1_MainMenuSCUGAboutLAWPP activity = (ZZ_A1_MainMenuSCUGAboutLAWPP) target;

                if (activity.tts != null) {
                    // Only stop is called here, not shutdown as in kind 5.
                    activity.tts.stop();
                }
                Intent intent = new Intent(activity, AB_A2_MainActivityFirstScreen.class);
                intent.putExtra("IFCLOSE", true);
                // EXCLUDE_FROM_RECENTS keeps a task started by this activity out of the
                // recent-apps list.
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("voiceIntro", 2);
                // commit writes synchronously, so voiceIntro is already 2 in storage before
                // startActivity runs.
                editor.commit();

                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                break;
            }
            case 7: {
                // Same return path as kind 6, for the other-programs page.
                ZZ_A2_MainMenuOtherLAWPPPrograms activity = (ZZ_A2_MainMenuOtherLAWPPPrograms) target;

                if (activity.tts != null) {
                    activity.tts.stop();
                }
                Intent intent = new Intent(activity, AB_A2_MainActivityFirstScreen.class);
                intent.putExtra("IFCLOSE", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("voiceIntro", 2);
                editor.commit();

                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                break;
            }
            case 8: {
                // Same return path as kind 6, for the special-thanks page.
                ZZ_A3_LAWPPSpecialThanks activity = (ZZ_A3_LAWPPSpecialThanks) target;

                if (activity.tts != null) {
                    activity.tts.stop();
                }
                Intent intent = new Intent(activity, AB_A2_MainActivityFirstScreen.class);
                intent.putExtra("IFCLOSE", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("voiceIntro", 2);
                editor.commit();

                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);

                break;
            }
            case 9: {
                // Same return path as kind 6, for the why-ads page.
                ZZ_A4_MainMenuSCUGWhyAds activity = (ZZ_A4_MainMenuSCUGWhyAds) target;

                if (activity.tts != null) {
                    activity.tts.stop();
                }
                Intent intent = new Intent(activity, AB_A2_MainActivityFirstScreen.class);
                intent.putExtra("IFCLOSE", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("voiceIntro", 2);
                editor.commit();

                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                break;
            }
            case 10: {
                ZZ_A5_MainMenuSCUGReportProblem activity = (ZZ_A5_MainMenuSCUGReportProblem) target;

                // This screen names its speech field speech, like the terms, privacy, disclaimer and
                // licences pages; the about, programs, thanks and ads pages name it tts.
                if (activity.speech != null) {
                    activity.speech.stop();
                }

                Intent intent = new Intent(activity, AB_A2_MainActivityFirstScreen.class);
                intent.putExtra("IFCLOSE", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("voiceIntro", 2);
                editor.commit();

                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                break;
            }
            case 11: {
                // Same return path as kind 6, using the speech field of the terms page.
                ZZ_B1_MainMenuSCUGTOS activity = (ZZ_B1_MainMenuSCUGTOS) target;

                if (activity.speech != null) {
                    activity.speech.stop();
                }

                Intent intent = new Intent(activity, AB_A2_MainActivityFirstScreen.class);
                intent.putExtra("IFCLOSE", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("voiceIntro", 2);
                editor.commit();

                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                break;
            }
            case 12: {
                // Same return path as kind 6, for the privacy page.
                ZZ_B2_MainMenuSCUGPrivacy activity = (ZZ_B2_MainMenuSCUGPrivacy) target;

                if (activity.speech != null) {
                    activity.speech.stop();
                }
                Intent intent = new Intent(activity, AB_A2_MainActivityFirstScreen.class);
                intent.putExtra("IFCLOSE", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("voiceIntro", 2);
                editor.commit();

                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);

                break;
            }
            case 13: {
                // Same return path as kind 6, for the disclaimer page.
                ZZ_B3_MainMenuSCUGGeneralDisclaimer activity = (ZZ_B3_MainMenuSCUGGeneralDisclaimer) target;

                if (activity.speech != null) {
                    activity.speech.stop();
                }
                Intent intent = new Intent(activity, AB_A2_MainActivityFirstScreen.class);
                intent.putExtra("IFCLOSE", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("voiceIntro", 2);
                editor.commit();

                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);

                break;
            }
            case 14: {
                // Same return path as kind 6, for the licences page.
                ZZ_B4_MainMenuSCUGLicenses activity = (ZZ_B4_MainMenuSCUGLicenses) target;

                if (activity.speech != null) {
                    activity.speech.stop();
                }
                Intent intent = new Intent(activity, AB_A2_MainActivityFirstScreen.class);
                intent.putExtra("IFCLOSE", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putInt("voiceIntro", 2);
                editor.commit();

                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                break;
            }
            case 15: {
                // Toggles the start drawer of the toggle's drawer layout while honouring its lock
                // mode.
                DrawerLayout drawerLayout = ((ActionBarDrawerToggle) target).mDrawerLayout;
                int lockMode = drawerLayout.getDrawerLockMode(GravityCompat.START);
                // With no start drawer, drawer is null and the click falls to the open branch.
                // Example: a drawer that is locked open and visible skips the close and is asked
                // to open instead, and one that is locked closed and hidden does nothing.
                View drawer = drawerLayout.findDrawerWithGravity(GravityCompat.START);

                // Close the drawer if it is showing and not locked open, otherwise open it unless it is locked closed
                if ((drawer != null && DrawerLayout.isDrawerVisible(drawer)) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN)
                {
                    drawerLayout.closeStartDrawer();
                }
                else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                    drawerLayout.openStartDrawer();
                }
                return;
            }
            case 16: {
                Message  msg ;

                // Sends the message stored for whichever dialog button was clicked, then dismisses
                // the dialog.
                AlertController controller = (AlertController) target;
                if (view == controller.mButtonPositive && controller.mButtonPositiveMessage != null) {
                    // Message.obtain copies the stored message because a sent Message is recycled,
                    // and the copy keeps the template usable for later clicks.
                    msg = Message.obtain(controller.mButtonPositiveMessage);
                } else if (view == controller.mButtonNegative && controller.mButtonNegativeMessage != null) {
                    msg = Message.obtain(controller.mButtonNegativeMessage);
                } else if (view == controller.mButtonNeutral && controller.mButtonNeutralMessage != null) {
                    msg = Message.obtain(controller.mButtonNeutralMessage);
                } else {
                    // A click on a view that matches no button, or on a button with no message,
                    // sends nothing but still dismisses the dialog.
                    msg = null;
                }

                if (msg != null) {
                    msg.sendToTarget();
                }

                // Post a message to dismiss the dialog
                controller.mHandler.obtainMessage(1, controller.mDialog).sendToTarget();
                break;
            }
            case 17:
                ((ActionMode) target).finish();
                return;
            case 18: {
                // Collapses the toolbar's expanded action view; with no presenter or no expanded
                // item, the click does nothing.
                Toolbar toolbar = (Toolbar) target;

                MenuItemImpl menuItem = null;
                Toolbar.ExpandedActionViewMenuPresenter presenter = toolbar.mExpandedMenuPresenter;
                if (presenter != null) {
                    menuItem = presenter.mCurrentExpandedItem;
                }
                if (menuItem != null) {
                    menuItem.collapseActionView();
                }
                break;
            }
            // Hands the click to the preference along with the clicked view.
            case 19:
                ((Preference) target).performClick(view);
                return;
            default: {
                // Any kind outside 0 to 19 lands here; closeState is set to 2 before the
                // finisher's activity is finished, so it already reads 2 when finishing begins.
                ActivityFinisher finisher = (ActivityFinisher) target;
                finisher.closeState = 2;
                finisher.activity.finish();
                return;
            }
        }
    }
}

/*
 * Click listener for the family violence guide screen, with the destination chosen by the action
 * number fixed at construction. Action 0 silences the guide's speech engine and opens the Los
 * Angeles chapters menu; any other value opens the first screen.
 */
package app.tts;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_4_FamilyViolence;

public final class FamilyViolenceNavListener
  implements View.OnClickListener
{
  public final int action;
  public final AY_AB_GUIDES_ConChap_LA_4_FamilyViolence guide;
  
  public FamilyViolenceNavListener(AY_AB_GUIDES_ConChap_LA_4_FamilyViolence guide, int action)
  {
    this.action = action;
    this.guide = guide;
  }
  
  @Override
  public final void onClick(View view)
  {
    AY_AB_GUIDES_ConChap_LA_4_FamilyViolence guide = this.guide;
    switch (this.action)
    {
    case 0: 
      TextToSpeech speech = guide.tts;
      // The engine may not exist yet, so stop runs only when it does; the default branch does not
      // stop it at all.
      if (speech != null) {
        speech.stop();
      }
      guide.startActivity(new Intent(guide.getBaseContext(), AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.class));
      // Zero for both enter and exit animations makes the new screen appear at once.
      guide.overridePendingTransition(0, 0);
      return;
    default: 
      Context baseContext = guide.getBaseContext();
      guide.startActivity(new Intent(baseContext, AB_A2_MainActivityFirstScreen.class));
      guide.overridePendingTransition(0, 0);
      return;
    }
  }
}

/*
 * Click listener for the mental health guide screen, where the stored action decides the target.
 * With action 0 it stops speech on the guide's engine, held in a field named speech, and opens the
 * Los Angeles chapters menu; with any other action it opens the first screen directly.
 */
package app.tts;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_3_MentalHealth;

public final class MentalHealthNavListener
  implements View.OnClickListener
{
  public final int action;
  public final AY_AB_GUIDES_ConChap_LA_3_MentalHealth guide;
  
  public MentalHealthNavListener(AY_AB_GUIDES_ConChap_LA_3_MentalHealth guide, int action)
  {
    this.action = action;
    this.guide = guide;
  }
  
  @Override
  public final void onClick(View view)
  {
    AY_AB_GUIDES_ConChap_LA_3_MentalHealth guide = this.guide;
    switch (this.action)
    {
    case 0: 
      TextToSpeech speech = guide.speech;
      // Guarded because the engine can be absent; stop only cuts off current speech, and the
      // engine is not shut down.
      if (speech != null) {
        speech.stop();
      }
      guide.startActivity(new Intent(guide.getBaseContext(), AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.class));
      // Passing 0 twice switches screens without a transition animation.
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

/*
 * Shows the privacy statement, terms of service and general disclaimer by appending three string
 * resources to three text views. It registers a back-press callback with code 1 and hands taps on
 * the agree button to an ActionClickListener with code 2 and this activity.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.ActivityBackCallback;

import appcompat.BaseSpeechActivity;

import app.listeners.ActionClickListener;

public class AA_1A_TOS_TermsOfService extends BaseSpeechActivity {

    public static final int CAT_2_INDEX = 0;

    //go back
    public ActivityBackCallback backPressCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aa_1a_tos_1_termsofservice);

        //go back
        backPressCallback = new ActivityBackCallback(this, 1);
        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        String privacyStatement = getString(R.string.privacy_statement);
        TextView tv1 = (TextView) findViewById(R.id.textView1);
        // append keeps any text the layout already gives textView1 and adds the statement after
        // it; the two views below work the same way.
        tv1.append(privacyStatement);

        String tosStatment = getString(R.string.tos_statement);
        TextView tv2 = (TextView) findViewById(R.id.textView2);
        tv2.append(tosStatment);

        String disclaimerStatment = getString(R.string.general_disclaimer);
        TextView tv3 = (TextView) findViewById(R.id.textView3);
        tv3.append(disclaimerStatment);

        Button agreeBtn = (Button) findViewById(R.id.agree);
        agreeBtn.setOnClickListener(new ActionClickListener(2, AA_1A_TOS_TermsOfService.this));

    }

}

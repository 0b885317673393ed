/*
 * Handles a slide-menu click by logging an analytics event, recording section 6 in MainActivity's
 * static currentSection and clearing navigationEnabled. It starts no activity and does not touch
 * the slide button.
 */
package club.obdavio;

import android.view.View;

import com.flurry.android.FlurryAgent;

final class FeedbackClickListener implements View.OnClickListener
{

    final MainActivity activity;

    FeedbackClickListener( MainActivity mainactivity )
    {
        activity = mainactivity;
    }


    @Override
    public void onClick( View v )
    {
        // click on page
        if ( activity.navigationEnabled )
        {
            FlurryAgent.logEvent( "Feedback" );

            MainActivity.currentSection = 6;
            activity.navigationEnabled = false;
        }
    }
}

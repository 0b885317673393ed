/*
 * Opens the newsletter list from the slide menu while MainActivity allows navigation. It logs an
 * analytics event, sets currentSection to 12 and clears navigationEnabled. It then starts
 * NewsLetterListActivity with CLEAR_TOP and clicks the slide button to run its toggle listener.
 */
package club.obdavio;

import android.content.Intent;
import android.view.View;

import club.obdavio.newsletter.NewsLetterListActivity;

import com.flurry.android.FlurryAgent;

final class NewsletterClickListener implements View.OnClickListener
{
    @Override
    public void onClick( View v )
    {
        // click on page
        if ( activity.navigationEnabled )
        {
            FlurryAgent.logEvent( "Newsletter" );

            MainActivity.currentSection = 12;
            activity.navigationEnabled = false;
            System.out.println( "onClick flag= false" );

            Intent startIntent = new Intent( activity.getApplicationContext(), NewsLetterListActivity.class );

            startIntent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            activity.startActivity( startIntent );
            activity.appView.findViewById( R.id.BtnSlide ).performClick();

        }
    }

    final MainActivity activity;

    NewsletterClickListener( MainActivity mainactivity )
    {
        activity = mainactivity;
    }
}

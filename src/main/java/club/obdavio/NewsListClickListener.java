/*
 * Opens the news list (category "1") from the slide menu while MainActivity allows navigation. It
 * logs an analytics event, records section 4 in currentSection and clears navigationEnabled. It
 * then starts NewsActivity with CLEAR_TOP and clicks the slide button to run its toggle listener.
 */
package club.obdavio;

import android.content.Intent;
import android.view.View;

import com.flurry.android.FlurryAgent;

final class NewsListClickListener implements View.OnClickListener
{
    final MainActivity activity;

    NewsListClickListener( MainActivity mainactivity )
    {
        activity = mainactivity;
    }

    @Override
    public void onClick( View v )
    {

        // click on news list
        if ( activity.navigationEnabled )
        {
            FlurryAgent.logEvent( "News List" );

            MainActivity.currentSection = 4;
            activity.navigationEnabled = false;

            Intent startIntent = new Intent( activity.getApplicationContext(), NewsActivity.class );
            startIntent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            startIntent.putExtra( "position_from", "102" );
            startIntent.putExtra( "categoryId", "1" ); // is for news
            activity.startActivity( startIntent );
            activity.appView.findViewById( R.id.BtnSlide ).performClick();

        }

    }
}

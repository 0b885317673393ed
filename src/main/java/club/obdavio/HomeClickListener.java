/*
 * Handles a click on the home image. While navigation is allowed, it logs an analytics event,
 * clears navigationEnabled and clicks the slide button to run its toggle listener. It leaves
 * currentSection unchanged and starts no activity.
 */
package club.obdavio;

import android.view.View;

import com.flurry.android.FlurryAgent;

final class HomeClickListener implements View.OnClickListener
{
    final MainActivity activity;

    HomeClickListener( MainActivity mainactivity )
    {
        activity = mainactivity;
    }

    @Override
    public void onClick( View v )
    {
        // click on page
        if ( activity.navigationEnabled )
        {
            FlurryAgent.logEvent( "Home" );

            activity.navigationEnabled = false;
            System.out.println( "onClick flag= false" );

            activity.appView.findViewById( R.id.BtnSlide ).performClick();

        }
    }
}

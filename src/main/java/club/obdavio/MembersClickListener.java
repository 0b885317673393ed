/*
 * Opens the members list from the slide menu while MainActivity allows navigation. It logs an
 * analytics event, starts MembersListActivity with CLEAR_TOP and records section 2 in
 * currentSection. It then clears navigationEnabled so repeated clicks are ignored, and clicks the
 * slide button to run its toggle listener.
 */
package club.obdavio;

import android.content.Intent;
import android.view.View;

import club.obdavio.member.MembersListActivity;

import com.flurry.android.FlurryAgent;

final class MembersClickListener implements View.OnClickListener
{
    @Override
    public void onClick( View v )
    {
        // click on page

        if ( activity.navigationEnabled )
        {
            FlurryAgent.logEvent( "Members List" );
            Intent startIntent = new Intent( activity.getApplicationContext(), MembersListActivity.class );
            startIntent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            activity.startActivity( startIntent );
            MainActivity.currentSection = 2;
            activity.navigationEnabled = false;
            activity.appView.findViewById( R.id.BtnSlide ).performClick();
        }
    }

    final MainActivity activity;

    MembersClickListener( MainActivity mainactivity )
    {

        activity = mainactivity;
    }
}

/*
 * Opens the news screen filtered to category "6" from the slide menu, while MainActivity allows
 * navigation. It logs an analytics event, sets the static currentSection to 12 and clears
 * navigationEnabled before starting NewsActivity, so a repeated click is ignored while the flag
 * stays false. It then clicks the slide button so its toggle listener runs.
 */
package club.obdavio;

import android.content.Intent;
import android.view.View;

import com.flurry.android.FlurryAgent;

final class ClubAssemblyClickListener implements View.OnClickListener
{

    @Override
    public void onClick( View v )
    {
        // click on page
        if ( activity.navigationEnabled )
        {
            FlurryAgent.logEvent( "Club Assembly" );

            MainActivity.currentSection = 12;
            activity.navigationEnabled = false;
            System.out.println( "onClick flag= false" );

            Intent startIntent = new Intent( activity.getApplicationContext(), NewsActivity.class );
            startIntent.putExtra( "position_from", "102" );
            startIntent.putExtra( "categoryId", "6" );
            startIntent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            activity.startActivity( startIntent );
            activity.appView.findViewById( R.id.BtnSlide ).performClick();

        }
    }

    final MainActivity activity;

    ClubAssemblyClickListener( MainActivity mainactivity )
    {
        activity = mainactivity;
    }
}

/*
 * Opens the About Rotary content page from the slide menu, but only while the owning MainActivity
 * allows navigation. It logs an analytics event and starts PageActivity with parent id 441 and the
 * page title. It then records section 1 in the shared static currentSection, clears
 * navigationEnabled and clicks the slide button to run its toggle listener.
 */
package club.obdavio;

import android.content.Intent;
import android.view.View;

import club.obdavio.page.PageActivity;

import com.flurry.android.FlurryAgent;

final class AboutRotaryClickListener implements View.OnClickListener
{
    @Override
    public void onClick( View v )
    {
        // click on page
        if ( activity.navigationEnabled )
        {
            FlurryAgent.logEvent( "About Rotary" );
            Intent startIntent = new Intent( activity.getApplicationContext(), PageActivity.class );
            // CLEAR_TOP closes any activities above an existing PageActivity in the task rather
            // than stacking another copy on them.
            startIntent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            startIntent.putExtra( "parentId", 441 );
            startIntent.putExtra( "pageTitle", "About Rotary" );
            activity.startActivity( startIntent );
            MainActivity.currentSection = 1;
            activity.navigationEnabled = false;
            activity.appView.findViewById( R.id.BtnSlide ).performClick();
        }
    }

    final MainActivity activity;

    AboutRotaryClickListener( MainActivity mainactivity )
    {
        activity = mainactivity;
    }
}

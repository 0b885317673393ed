/*
 * Opens the Secretariat content page from the slide menu while MainActivity allows navigation. It
 * logs an analytics event and starts PageActivity with parent id 0 and the title "Secretariat",
 * using CLEAR_TOP. It then clears navigationEnabled and clicks the slide button to run its toggle
 * listener.
 */
package club.obdavio;

import android.content.Intent;
import android.view.View;

import club.obdavio.page.PageActivity;

import com.flurry.android.FlurryAgent;

final class SecretariatClickListener implements View.OnClickListener {
  final MainActivity activity;

  SecretariatClickListener(MainActivity mainactivity) {

    activity = mainactivity;
  }

  @Override
  public void onClick( View v )
  {

    // click on page
    if (activity.navigationEnabled)
    {
      FlurryAgent.logEvent("Secretariat");
      MainActivity.currentSection = 6;
      activity.navigationEnabled = false;

      Intent startIntent = new Intent(activity.getApplicationContext(), PageActivity.class);
      startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startIntent.putExtra("parentId", 0);
      startIntent.putExtra("pageTitle", "Secretariat");
      activity.startActivity(startIntent);
      // Overwrites the 6 set above, so 1 is the section the next screen sees.
      MainActivity.currentSection = 1;
      activity.navigationEnabled=false;
      activity.appView.findViewById(R.id.BtnSlide).performClick();
    }
  }
}

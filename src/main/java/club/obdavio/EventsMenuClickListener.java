/*
 * Side-menu click handler that, only while navigation is enabled, logs an analytics event, records
 * the section, opens the events list and then programmatically clicks the BtnSlide view.
 */
package club.obdavio;

import android.content.Intent;
import android.view.View;

import club.obdavio.events.EventListActivity;

import com.flurry.android.FlurryAgent;

class EventsMenuClickListener implements View.OnClickListener {
	final MainActivity activity;
	EventsMenuClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.navigationEnabled) {
			FlurryAgent.logEvent("Events Calendar");
			// Cleared before the activity starts, so a second tap during the transition does
			// nothing until navigation is enabled again.
			activity.navigationEnabled = false;
			MainActivity.currentSection = 10;
			System.out.println("onClick flag= false");
			Intent i_member = new Intent(activity.getApplicationContext(),EventListActivity.class);
			i_member.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(i_member);

			activity.appView.findViewById(R.id.BtnSlide).performClick();

		}
	}
}

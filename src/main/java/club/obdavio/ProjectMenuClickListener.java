/*
 * Side-menu handler that, only while navigation is enabled, logs an analytics event, records the
 * section, opens ProjectAcitivity and then clicks BtnSlide.
 */
package club.obdavio;

import android.content.Intent;
import android.view.View;

import club.obdavio.project.ProjectAcitivity;

import com.flurry.android.FlurryAgent;

class ProjectMenuClickListener implements View.OnClickListener {
	final MainActivity activity;
	ProjectMenuClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.navigationEnabled) {
			FlurryAgent.logEvent("Project List");
			MainActivity.currentSection = 9;
			// Cleared before the activity starts, so further taps are ignored until navigation is
			// enabled again.
			activity.navigationEnabled = false;
			System.out.println("onClick flag= false");
			Intent i_member = new Intent(activity.getApplicationContext(),ProjectAcitivity.class);
			i_member.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(i_member);
			activity.appView.findViewById(R.id.BtnSlide).performClick();

		}
	}
}

/*
 * Side-menu handler that, only while navigation is enabled, logs out by clearing the saved session
 * and restarts at the login screen in a fresh task.
 */
package club.obdavio;

import android.content.Intent;
import android.view.View;

import club.obdavio.utility.SessionPrefs;

import com.flurry.android.FlurryAgent;

class LoginMenuClickListener implements View.OnClickListener {
	final MainActivity activity;
	LoginMenuClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.navigationEnabled) {

			FlurryAgent.logEvent("Login");
			MainActivity.currentSection = 11;
			activity.navigationEnabled = false;

			SessionPrefs mSessionPrefs = new SessionPrefs(activity.getApplicationContext());
			mSessionPrefs.clear();

			System.out.println("onClick flag= false");
			Intent i_member = new Intent(activity.getApplicationContext(), LoginActivity.class);
			// NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from the login
			// screen cannot reach signed-in screens.
			i_member.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			activity.startActivity(i_member);
			activity.appView.findViewById(R.id.BtnSlide).performClick();

		}
	}
}

/*
 * Settings screen that builds its layout through MainActivity's initLayout, wires the reminder
 * button to a ReminderClickListener, and opens an analytics session in onStart that onStop ends,
 * so each visible period is tracked.
 */
package club.obdavio.settings;

import android.os.Bundle;
import android.widget.Button;

import club.obdavio.MainActivity;
import club.obdavio.R;

import com.flurry.android.FlurryAgent;

public class SettingsActivity extends MainActivity {

	private Button reminderButton;

	@Override
	protected void onStart() {
		super.onStart();

		FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.initLayout(savedInstanceState, R.layout.setting_activity);
		loadProfile();
	}

	private void loadProfile() {
		this.reminderButton = (Button) this.findViewById(R.id.button_reminder);

		this.reminderButton.setOnClickListener(new ReminderClickListener(this));
	}
}

/*
 * Activity that the reminder alarm launches; it shows the activity_alarm layout and then calls
 * setupAlarm.
 */
package club.obdavio.settings;

import android.app.Activity;
import android.os.Bundle;

import club.obdavio.R;

public class alarmAct extends Activity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm);

		setupAlarm();
	}
	
	private void setupAlarm() {
		
		
	}
}

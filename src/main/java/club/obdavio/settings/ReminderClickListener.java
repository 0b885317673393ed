package club.obdavio.settings;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

class ReminderClickListener implements View.OnClickListener {
	
	// refer the main object to get to the parent stuff from this child
	final SettingsActivity activity;
	
	// constructor to assign the owner activity
	ReminderClickListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault(),Locale.getDefault());
		calendar.set(Calendar.DAY_OF_MONTH, 23);
		calendar.set(Calendar.MONTH, 5);
		calendar.set(Calendar.HOUR_OF_DAY, 8);
		calendar.set(Calendar.MINUTE, 13);
		calendar.set(Calendar.SECOND, 1);
		// the next 23 June at 08:13:01: this year's, or next year's once that has passed
		if (!calendar.after(Calendar.getInstance()))
			calendar.add(Calendar.YEAR, 1);

		Intent intent = new Intent(activity,alarmAct.class);
		// alarmAct is an activity, so the alarm must start it as one
		PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0,intent, 0);

		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Activity.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
	}
}

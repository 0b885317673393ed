/*
 * Turns an alarm intent carrying an event id into a status-bar notification plus an on-screen
 * alert dialog. onStart parses the "eventId" extra and picks title, message and icon. The special
 * installation id gets fixed text; any other id looks up its EventRecord through ClubDataSource
 * and chooses a template by its type. It then posts the notification and shows the dialog. Any
 * exception is caught and printed, so a bad extra or failed lookup shows nothing.
 */
package club.obdavio;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.WindowManager;

import club.obdavio.database.ClubDataSource;
import club.obdavio.events.EventListActivity;
import club.obdavio.model.EventRecord;

public class AlarmService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means callers cannot bind; the service works only through start intents.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		try{
			
		
		// AlarmSetupReceiver puts the id as a String, so it is parsed here; an absent or
		// non-numeric value throws and ends in the catch with nothing shown.
		int n_id =  Integer.parseInt(intent.getStringExtra("eventId"));

		System.out.println("Alarm received for notification id: "+n_id);


		String title_text = "";
		String message = "";
		int icon = 0;
		
		
		// Special id used for the alarm scheduled at installation
		if (n_id==999999999){
			 message = "App inauguration and launch at Installation. Enjoy the app going forward.";	
			 title_text = "My Rotary Club Event";
			 icon = R.drawable.rotarylogo;		
		} else {
		

		EventRecord eRec = new EventRecord();
		ClubDataSource myClubData = new ClubDataSource();
		eRec = myClubData.getEventById(n_id);
		
		// An event deleted after its alarm was set yields no notification and no dialog.
		if (eRec==null){
			return;
		}
		
		// The type picks the template; the name is the person's or event's name and the date is
		// the start time.
		if (eRec.getType().equals("Birthday")||eRec.getType().equals("SpouseBirthday")){
			message = "Today it's Dear " + eRec.getName() + " BIRTHDAY. Blessings and wishes for a long funfilled & healthy life from your Riverside Family.";
			icon = R.drawable.cake;
			title_text = "My Rotary Club Birthday";
		}else if(eRec.getType().equals("Anniversary")){
			message = "Today is the ANNIVERSARY of Dear " + eRec.getName() + ". Blessings & Wishes for a long joyous & healthy life together from your Riverside Family";
			icon=R.drawable.balloons;
			title_text = "My Rotary Club Anniversary";
		}else{
			message = "Your Rotary Club event " + eRec.getName() + " is scheduled to start at " + eRec.getDate();
			icon = R.drawable.rotarylogo;
			title_text = "My Rotary Club Event";
		}
		
		}
		System.out.println("Notification message: " + message);
		System.out.println("Notification title: " + title_text);
		System.out.println("Notification icon: " + icon);

		NotificationManager nm = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
		Intent intentn = new Intent(getApplicationContext(), EventListActivity.class);
		intentn.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Using the event id as request code keeps each event's content pending intent distinct
		// even though every one targets the same activity intent.
		PendingIntent pendingNotificationIntent = PendingIntent.getActivity(getApplicationContext(), n_id, intentn, 0);
		@SuppressWarnings("deprecation")
		Notification n = new Notification.Builder(getApplicationContext())
		.setContentTitle(title_text)
		.setContentText(message)
		.setSmallIcon(icon)
		.setContentIntent(pendingNotificationIntent)
		.setAutoCancel(true)
		.getNotification();
				
		// The defaults are OR-ed in so sound, vibration and lights add to whatever the builder
		// already set.
		n.number = 1;
		n.defaults |= Notification.DEFAULT_SOUND;
		n.defaults |= Notification.DEFAULT_VIBRATE;
		n.defaults |= Notification.DEFAULT_LIGHTS;
		// The notification id is the event id, so the week-before, day-before and hour-before
		// alarms of one event replace each other's notification rather than stacking.
		nm.notify(n_id, n);
		
		showAlertDialog(title_text,message);
		
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	
	/**
	 * setCancelable(false) leaves the OK button, handled by AlarmCancelListener with this service,
	 * as the only way to close the dialog.
	 */
	private void showAlertDialog(String tit, String msg){
		AlertDialog.Builder alerDialog = new AlertDialog.Builder(this.getApplicationContext());
		alerDialog.setTitle(tit)
		.setMessage(msg)
		.setCancelable(false)
		.setNeutralButton("OK", new AlarmCancelListener(this));
		
		AlertDialog dialog = alerDialog.create();
		// The dialog is built on the application context, which has no activity window, so its
		// window type is set to a system alert before show().
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}

package club.obdavio;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import club.obdavio.database.ClubDataSource;
import club.obdavio.model.EventRecord;
import club.obdavio.utility.SessionPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Rebuilds alarms for every stored event, but only when a username and password are saved.
 */
public class AlarmSetupReceiver extends BroadcastReceiver {
   	
	/**
	 * These are captured once per receiver instance, so every comparison in one onReceive uses the
	 * same instant.
	 */
	Calendar now = new GregorianCalendar();
	Calendar startOfToday =  new GregorianCalendar(now.get(now.YEAR), now.get(now.MONTH), now.get(now.DAY_OF_MONTH),0, 0, 0);
	SimpleDateFormat  dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Calendar eventFormatted = new GregorianCalendar();
		
    	SessionPrefs sp = new SessionPrefs(context);
    	if (sp.getUsername()==null || sp.getPassword()==null)
    		return;		
				
		ClubDataSource source = new ClubDataSource();
		ArrayList<EventRecord> eventList = source.getAllEvents();
		
		try{
			// One bad record throws out of the whole loop, and the remaining events get no alarm.
			for (int k=0;k<eventList.size();k++){
				
				Log.v("SetupAlarmReceiver", "Will Process Event Type: " + eventList.get(k).getType() + 
						" Date: " + eventList.get(k).getDate() + 
							" Title: " + eventList.get(k).getName() + 
						" ID: " + eventList.get(k).getEventId());
				
				// Club event dates hold "yyyy-MM-dd HH:mm:ss"; other events hold "yyyy-MM-dd" and
				// alarm at 09:00 on that stored date, only if that is still ahead of now.
				if(eventList.get(k).getType().equals("ClubEvent")){
					Log.v("SetupAlarmReceiver", "This is a club event");
					scheduleEventAlarms(context, eventList.get(k).getDate(), Integer.toString(eventList.get(k).getEventId()));	
				}else{
					Log.v("SetupAlarmReceiver", "This is a birthday or anniversary");
					SimpleDateFormat birthFormat = new SimpleDateFormat("yyyy-MM-dd");
					eventFormatted.setTime(birthFormat.parse(eventList.get(k).getDate()));
					eventFormatted = new GregorianCalendar(eventFormatted.get(eventFormatted.YEAR), eventFormatted.get(eventFormatted.MONTH), eventFormatted.get(eventFormatted.DAY_OF_MONTH),9, 0);
					Log.v("SetupAlarmReceiver", "Alarm Date: " + dateTimeFormat.format(eventFormatted.getTime()) + " ID: " +  eventList.get(k).getEventId());
					if(eventFormatted.after(now))
						addAlarm(context, eventFormatted, eventList.get(k).getType(), Integer.toString(eventList.get(k).getEventId()));				
					else
						Log.v("SetupAlarmReceiver", "Alarm Date Is Before Today: " + dateTimeFormat.format(now.getTime()) + " ID: " + Integer.toString(eventList.get(k).getEventId()));
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	private void scheduleEventAlarms(Context context, String eventDate, String eventID){
		Calendar myCalendar = new GregorianCalendar();  
		
		try{
			myCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(eventDate));	
			// One hour before the start, e.g. 19:30 gives 18:30. At hour 0 the hour becomes -1,
			// which the lenient calendar rolls to 23:00 on the previous day.
			Calendar alramCalendar = new GregorianCalendar(myCalendar.get(myCalendar.YEAR), 
								myCalendar.get(myCalendar.MONTH), 
								myCalendar.get(myCalendar.DAY_OF_MONTH), 
								myCalendar.get(myCalendar.HOUR_OF_DAY) - 1, 
								myCalendar.get(myCalendar.MINUTE));  //sub 1 hour
			if(alramCalendar.after(now))
				addAlarm(context, alramCalendar, "ClubEvent", eventID);				
			else if(alramCalendar.after(startOfToday)){
			}
			
		    // The same calendar is reset from the event string before each offset, so the offsets
		    // do not add up.
		    alramCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(eventDate)); //day before
			alramCalendar.add(Calendar.DATE, -1);
			if(alramCalendar.after(now))
				addAlarm(context, alramCalendar, "ClubEventDayBefore", eventID);

			
		    alramCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(eventDate)); //week before
			alramCalendar.add(Calendar.DATE, -7);
			if(alramCalendar.after(now))
				addAlarm(context, alramCalendar, "ClubEventWeekBefore", eventID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}

	private void addAlarm(Context context, Calendar eventDate, String type, String eventID){
		Log.v("SetupAlarmReceiver", "Setting Alarm For Event Date: " + dateTimeFormat.format(eventDate.getTime()) + " Type: " + type + " ID: " + eventID);
		Intent intent = new Intent(context, AlarmReciever.class);
		intent.putExtra("eventId", eventID);
		// The data URI and action carry the id, and the URI the type, so intents for different
		// events or reminders are not equal, and their pending intents stay separate. Extras alone
		// would not make them differ. They equal the ones EventSyncUtils builds, so a later sync
		// can cancel them.
		intent.setData(Uri.parse("custom://" + eventID + "/" + type));
		intent.setAction(eventID);
		// eventID must parse as an int. Alarms with the same id and type share one pending intent,
		// and set() replaces any earlier alarm on an equal pending intent.
		PendingIntent parentPendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(eventID), intent, 0);

		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		// Wall-clock time that wakes the device when it fires.
		am.set(AlarmManager.RTC_WAKEUP, eventDate.getTimeInMillis(), parentPendingIntent);
	}
	
}

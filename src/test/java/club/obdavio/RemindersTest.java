/*
 * Checks the AlarmManager reminders the app sets for synced or stored events, what firing them
 * shows, their rebuild at boot, and the settings reminder flow. The helpers index the shadow
 * AlarmManager's alarms by the "eventId" extra of each alarm's PendingIntent. They also build
 * trigger times in local time relative to today, and fire an alarm through its broadcast and the
 * AlarmService it starts, so expected values hold on any run date.
 */
package club.obdavio;

import static club.obdavio.ClubTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import club.obdavio.database.DatabaseConfig;
import club.obdavio.settings.SettingsActivity;
import club.obdavio.settings.alarmAct;
import club.obdavio.utility.ReminderLandingAct;

import clubserver.ClubServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

	/** Scheduled alarms by the "eventId" of the intent they send. */
	private Map<String, ScheduledAlarm> alarmsByEvent() {
		// Keeps one alarm per eventId. When an event has several alarms, the one later in the
		// shadow's list overwrites the others, so use triggerTimes to see all of them.
		Map<String, ScheduledAlarm> byEvent = new HashMap<String, ScheduledAlarm>();
		for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			byEvent.put(shadowOf(alarm.operation).getSavedIntent().getStringExtra("eventId"), alarm);
		}
		return byEvent;
	}

	/** The trigger times of the alarms scheduled for one "eventId", earliest first. */
	private List<Long> triggerTimes(String eventId) {
		List<Long> times = new ArrayList<Long>();
		for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			if (eventId.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("eventId"))) {
				times.add(alarm.getTriggerAtMs());
			}
		}
		// Sorting makes the comparison independent of the order in which the alarms were
		// scheduled.
		Collections.sort(times);
		return times;
	}

	/**
	 * Returns today plus daysFromToday at hour:minute local time, with seconds and milliseconds at
	 * zero. For example, at(3, 18, 30) is 18:30:00 three days ahead.
	 */
	private static long at(int daysFromToday, int hour, int minute) {
		Calendar c = new GregorianCalendar();
		c.add(Calendar.DATE, daysFromToday);
		return new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), hour, minute).getTimeInMillis();
	}

	private static String id(String sql) {
		// Returns the first column of the first result row as text, such as an event's local ID.
		return rows(sql).get(0).get(0);
	}

	/** Fires an alarm: its broadcast reaches AlarmReciever, whose service then runs. */
	private Notification fire(ScheduledAlarm alarm, int notificationId) throws Exception {
		alarm.operation.send();
		// Idling the main looper delivers the broadcast, so its receiver runs and starts
		// AlarmService before the next line reads it.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());
		AlarmService service = Robolectric.buildService(AlarmService.class, started).create().get();
		// onStart is called directly on a built service. The notification is looked up by the id
		// the caller passes, which the tests take from the event's local ID.
		service.onStart(started, 1);
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(notificationId);
	}

	private static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void syncSetsRemindersThatShowTheEvent() throws Exception {
		ClubServer server = ClubTestSupport.startServer();
		Map<String, ScheduledAlarm> byEvent;
		String dinner;
		try {
			ClubTestSupport.signIn(app);
			ClubTestSupport.sync();
			byEvent = alarmsByEvent();
			// Alarms are keyed by the local ID column, not by the server's EventID, so each
			// event's local ID is looked up first.
			dinner = id("SELECT ID FROM Events WHERE EventID=701");
			String camp = id("SELECT ID FROM Events WHERE EventID=702");
			String pastNight = id("SELECT ID FROM Events WHERE EventID=703");
			// storeEvents puts the same event 10 days ahead at 18:30, and the expected times are 7
			// days, 1 day and 1 hour before that.
			assertEquals(Arrays.asList(at(3, 18, 30), at(9, 18, 30), at(10, 17, 30)), triggerTimes(dinner));
			assertEquals(Arrays.asList(at(2, 7, 0), at(3, 6, 0)), triggerTimes(camp));
			// The event dated in 2001 gets no alarm.
			assertFalse(byEvent.containsKey(pastNight));

			// Putting the event in the trash with a LastUpdated far in the future makes the next
			// sync take the change. The camp's alarms are cancelled and the dinner's three stay.
			ClubTestSupport.item(server, "events", "EventID", "702").put("Status", "trash");
			ClubTestSupport.item(server, "events", "EventID", "702").put("LastUpdated", "2099-01-01 00:00:00");
			ClubTestSupport.sync();
			assertEquals(Arrays.asList(), triggerTimes(camp));
			assertEquals(3, triggerTimes(dinner).size());
		} finally {
			server.stop();
		}
		String birthday = id("SELECT ID FROM Events WHERE EventType='Birthday' AND MemberId=1");
		String date = id("SELECT EventDate FROM Events WHERE ID=" + birthday);
		// A birthday reminder fires at 09:00 on the event's stored date.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date + " 09:00").getTime(), byEvent.get(birthday).getTriggerAtMs());

		Notification event = fire(byEvent.get(dinner), Integer.parseInt(dinner));
		assertEquals("My Rotary Club Event", event.extras.getString(Notification.EXTRA_TITLE));
		String text = "Your Rotary Club event Charity Dinner is scheduled to start at " + id("SELECT EventDate FROM Events WHERE ID=" + dinner);
		assertEquals(text, event.extras.getString(Notification.EXTRA_TEXT));
		// Firing the alarm also shows the same text in a dialog.
		assertEquals(text, dialogMessage());

		Notification greeting = fire(byEvent.get(birthday), Integer.parseInt(birthday));
		assertEquals("My Rotary Club Birthday", greeting.extras.getString(Notification.EXTRA_TITLE));
		assertTrue(dialogMessage().startsWith("Today it's Dear Asha Kumar Rao (9800000001) BIRTHDAY."));
		String anniversary = id("SELECT ID FROM Events WHERE EventType='Anniversary' AND MemberId=1");
		assertEquals("My Rotary Club Anniversary", fire(byEvent.get(anniversary), Integer.parseInt(anniversary)).extras.getString(Notification.EXTRA_TITLE));

		AlarmService service = Robolectric.buildService(AlarmService.class).create().get();
		// An eventId with no stored event makes the service show a fixed message.
		service.onStart(new Intent().putExtra("eventId", "999999999"), 1);
		assertEquals("App inauguration and launch at Installation. Enjoy the app going forward.", dialogMessage());
	}

	/**
	 * Writes three events directly into the app database: a club event 10 days ahead at 18:30, a
	 * birthday 20 days ahead, and a birthday 2 days ago, with local IDs 5, 6 and 7.
	 */
	private void storeEvents() throws Exception {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		SQLiteDatabase db = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
		db.execSQL("INSERT INTO Events (ID, EventID, EventDate, EventName, EventType) VALUES (5, 701, ?, 'Charity Dinner', 'ClubEvent')",
				new Object[] {day.format(at(10, 0, 0)) + " 18:30:00"});
		db.execSQL("INSERT INTO Events (ID, EventID, EventDate, EventName, EventType) VALUES (6, 0, ?, 'Asha', 'Birthday')",
				new Object[] {day.format(at(20, 0, 0))});
		db.execSQL("INSERT INTO Events (ID, EventID, EventDate, EventName, EventType) VALUES (7, 0, ?, 'Dev', 'Birthday')",
				new Object[] {day.format(at(-2, 0, 0))});
		db.close();
	}

	@Test
	public void bootRebuildsTheStoredEventsAlarmsForASignedInMember() throws Exception {
		// Creates the database file so that openDatabase in storeEvents can find it.
		club.obdavio.database.DatabaseHelper.getInstance(app).createDatabaseIfMissing();
		storeEvents();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		// With no member signed in, a boot broadcast schedules nothing.
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

		ClubTestSupport.signIn(app);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Map<String, ScheduledAlarm> byEvent = alarmsByEvent();
		// Only IDs 5 and 6 get alarms; the past birthday, ID 7, gets none.
		assertEquals(2, byEvent.size());
		assertEquals(Arrays.asList(at(3, 18, 30), at(9, 18, 30), at(10, 17, 30)), triggerTimes("5"));
		assertEquals(Arrays.asList(at(20, 9, 0)), triggerTimes("6"));
	}

	@Test
	public void settingsReminderOpensTheAlarmScreen() throws Exception {
		ClubTestSupport.signIn(app);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// The reminder button schedules an alarm in the future whose PendingIntent opens the
		// alarmAct activity.
		settings.findViewById(R.id.button_reminder).performClick();
		ScheduledAlarm reminder = shadowOf(alarms).getNextScheduledAlarm();
		assertTrue(reminder.getTriggerAtMs() > System.currentTimeMillis());
		PendingIntent operation = reminder.operation;
		assertTrue(shadowOf(operation).isActivityIntent());
		assertEquals(alarmAct.class.getName(), shadowOf(operation).getSavedIntent().getComponent().getClassName());

		// On setup the landing screen shows a question dialog. Its positive button closes the
		// dialog and keeps the activity; its negative button finishes the activity.
		ReminderLandingAct landing = Robolectric.buildActivity(ReminderLandingAct.class).setup().get();
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your BDAUY IS NOT TODAY?", dialogMessage());
		question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(question.isShowing());
		assertFalse(landing.isFinishing());

		ReminderLandingAct other = Robolectric.buildActivity(ReminderLandingAct.class).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(other.isFinishing());
	}
}

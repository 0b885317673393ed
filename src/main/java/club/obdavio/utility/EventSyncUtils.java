/*
 * Parses JSON responses into tables of a local SQLite database, with one static method per kind of
 * content, and for club events and member dates it also sets or cancels AlarmManager reminders.
 * Each sync method reads one array from the response and handles each item the same way: open the
 * database file named by DatabaseConfig, look the row up by its id, then update, insert or delete
 * it, and close. Most methods choose the action from the item's Status, while members, projects
 * and categories are always updated or inserted. scheduleAlarm and cancelAlarm build the same
 * broadcast intent from an id and a reminder type, so a cancel matches what an earlier schedule
 * set. Member sync also writes Birthday, SpouseBirthday and Anniversary rows into the Events table
 * and keys each one's alarm on that row's ID.
 */
package club.obdavio.utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import club.obdavio.AlarmReciever;
import club.obdavio.database.DatabaseConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields. The methods share state only through the database file
 * and the system AlarmManager.
 */
public class EventSyncUtils {

    /**
     * Sets one wake-up alarm at the wall-clock time held in c2. EID must be a decimal integer
     * string because it also serves as the PendingIntent request code. Any other text throws
     * NumberFormatException back to the caller.
     */
    public static void scheduleAlarm(Context c, Calendar c2, String type, String EID) {
        // The target is the receiver class, and the extra gives it the id to look up when the
        // alarm fires.
        Intent intent = new Intent(c, AlarmReciever.class);
        intent.putExtra("eventId", EID);
        // Android compares PendingIntents by request code plus the intent's action, data, type,
        // class and categories, never by extras, so the event id goes into the data URI and action
        // as well as the extra. The type in the data URI keeps each reminder of one event apart.
        intent.setData(Uri.parse("custom://" + EID + "/" + type));
        intent.setAction(EID);


        // The request code alone does not tell ids apart: "12" and "012" both parse to 12, but
        // their action and data differ, so they still yield separate PendingIntents. With flags 0,
        // an existing matching PendingIntent is reused, not replaced.
        PendingIntent sender = PendingIntent.getBroadcast(c, Integer.parseInt(EID), intent, 0);




        AlarmManager alarmManager = (AlarmManager) c.getSystemService(c.ALARM_SERVICE);
        // Setting an alarm with an equal PendingIntent replaces the earlier one, so each EID and
        // type hold at most one pending alarm at a time. A trigger time already in the past fires
        // at once. RTC_WAKEUP takes wall-clock milliseconds and wakes the device.
        alarmManager.set(AlarmManager.RTC_WAKEUP, c2.getTimeInMillis(), sender);
    }

    /**
     * Rebuilds exactly the intent that scheduleAlarm builds for the same type and EID: same class,
     * action, data URI and request code. That match is what lets AlarmManager find the alarm.
     * Extras play no part in the match. EID must also parse as an int.
     */
    public static void cancelAlarm(Context c, String type, String EID) {
        Intent intent = new Intent(c, AlarmReciever.class);
        intent.putExtra("eventId", EID);
        intent.setData(Uri.parse("custom://" + EID + "/" + type));
        intent.setAction(EID);

        PendingIntent sender = PendingIntent.getBroadcast(c, Integer.parseInt(EID), intent, 0);


        AlarmManager alarmManager = (AlarmManager) c.getSystemService(c.ALARM_SERVICE);
        // Removes every alarm whose PendingIntent matches, and does nothing if none is pending.
        // Callers therefore cancel freely even when no reminder was ever set.
        alarmManager.cancel(sender);
    }

    // To Sync Events
    public static void syncEvents(final String json, final Context context) {
        // The "events" value is passed through getString and re-parsed, so either a JSON array or
        // its string form works. Every field read below must exist in each item, or JSONException
        // jumps to the catch at the end. That stops the loop, while rows and alarms from earlier
        // events stay as written.
        try {
            JSONObject object = new JSONObject(json);
            JSONArray data = new JSONArray(object.getString("events"));
            for (int i = 0; i < data.length(); i++) {
                JSONObject event = data.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("EventID", event.getString("EventID"));
                values.put("EventDate", event.getString("EventDate"));
                values.put("EventEndDate", event.getString("EventEndDate"));
                values.put("EventName", event.getString("EventName"));
                values.put("Venue", event.getString("Venue"));
                values.put("EventChairmain", event.getString("EventChairmain"));
                values.put("DirectirInCharge", event.getString("DirectirInCharge"));
                values.put("RewardPoints", event.getString("RewardPoints"));
                // Club events share the Events table with the member-derived Birthday,
                // SpouseBirthday and Anniversary rows. A type of ClubEvent and a MemberId of 0 set
                // them apart from those rows.
                values.put("EventType", "ClubEvent");
                values.put("MemberId", 0);
                values.put("LastUpdated", event.getString("LastUpdated"));


                // Flags 0 means read-write without create, so the database file must already
                // exist. One connection is opened and closed for each event.
                SQLiteDatabase mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);

                // INSEERT/ UPDATE THE DATA
                // CHECK IF THE ARTICLE ALREADY EXIST
                Cursor cursor = mydatabase.rawQuery("SELECT * FROM Events WHERE EventID =?", new String[]{event.getString("EventID")});

                // Ends up holding one of three things: the rows-affected count from update or
                // delete, the new row ID from insert (-1 on failure), or 0 when no branch runs.
                long id = 0;


                // Chooses the action from existence and Status. An existing row with publish is
                // updated, and an existing row with trash is deleted. A missing row with publish
                // is inserted. Any other case, such as a missing row with trash or an unknown
                // status, changes nothing and leaves id at 0.
                if (cursor.getCount() > 0 && event.getString("Status").equals("publish")) {
                    // IF EXISTS THEN update

                    id = mydatabase.update("Events", values, "EventID =?", new String[]{event.getString("EventID")});


                } else if (cursor.getCount() > 0 && event.getString("Status").equals("trash")) {
                    // IF EXISTS THEN DELETE
                    id = mydatabase.delete("Events", "EventID =?", new String[]{event.getString("EventID")});


                } else if (event.getString("Status").equals("publish")) {
                    // IF THE ARTICLE IS NOT EXISTING INSERT IT


                    values.put("EventID", event.getString("EventID"));
                    // With no stored row, the insert's return value becomes the alarm key below.
                    // If the insert fails, that key is "-1".
                    id = mydatabase.insert("Events", null, values);


                }

                // Alarms are keyed on the Events row ID, which AlarmService looks the event up by:
                // the stored row's ID, or the new row's ID after an insert.
                String alarmId = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("ID")) : String.valueOf(id);

                // START SCHEDULING THE ALARMS FOR THE NEW EVENTS
                Calendar currentsystemtime = new GregorianCalendar();
                // Midnight at the start of today, local time. It marks the line between an event
                // earlier today and one on a past day.
                Calendar currentdate2 = new GregorianCalendar(currentsystemtime.get(Calendar.YEAR), currentsystemtime.get(Calendar.MONTH), currentsystemtime.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                // EventDate must match yyyy-MM-dd HH:mm:ss in the default time zone, or
                // ParseException ends the whole sync. The calendar is rebuilt one hour earlier
                // with seconds set to zero. The lenient hour arithmetic crosses midnight: an event
                // at 00:15 gives a reminder at 23:15 the previous day.
                Calendar eventlive = new GregorianCalendar();
                // SCHEDULR IF THE EVENT IS OF TODAY OR UPCOMING
                eventlive.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(event.getString("EventDate")));


                // ONE HOUR BEFORE THE EVENT STARTS
                eventlive = new GregorianCalendar(eventlive.get(Calendar.YEAR), eventlive.get(Calendar.MONTH), eventlive.get(Calendar.DAY_OF_MONTH), eventlive.get(Calendar.HOUR_OF_DAY) - 1, eventlive.get(Calendar.MINUTE));

                //IF THE EVENT IS PUBLISHED SCHEDULR A ALARM....
                if (event.getString("Status").equals("publish")) {

                    // Takes one of three paths. If the one-hour reminder is still ahead, it is
                    // scheduled at that time. If it has passed but falls today, it fires shortly
                    // after now. If it fell on an earlier day, nothing is scheduled or cancelled.
                    // Any status other than publish cancels the reminder.
                    if (eventlive.after(currentsystemtime))
                        scheduleAlarm(context, eventlive, "ClubEvent", alarmId);
                    else if (eventlive.after(currentdate2)) {
                        // Suppose it is now 14:00 and the event starts at 14:30. The reminder time
                        // of 13:30 has passed but is after today's midnight, so the alarm is set
                        // for 14:01, one minute from now. The extra minute keeps the trigger time
                        // ahead of now.
                        eventlive.setTime(currentsystemtime.getTime());
                        eventlive.add(Calendar.MINUTE, 1);
                        scheduleAlarm(context, eventlive, "ClubEvent", alarmId);

                    }

                } else {
                    // IF THE EVENT IS MOVED TO TRASH CANCEL THE ALARM
                    cancelAlarm(context, "ClubEvent", alarmId);

                }

                // SHEDULE JUST A DAY BEFORE OF THE THE DAY OF THE EVENT

                eventlive.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(event.getString("EventDate")));
                // Uses the same clock time one calendar day earlier. If the event is tomorrow at
                // 10:00 and it is now 12:00, that time has already gone, so the else branch runs
                // and clears any day-before alarm left from an earlier sync.
                eventlive.add(Calendar.DATE, -1);
                // IF THE EVENT IS PUBLISHED SCHEDULE A ALARM
                if (eventlive.after(currentsystemtime) && event.getString("Status").equals("publish"))
                    scheduleAlarm(context, eventlive, "ClubEventDayBefore", alarmId);
                else
                    // IF THE EVENT IS MOVED TO TRASH, OR THIS REMINDER HAS PASSED, CANCEL IT
                    cancelAlarm(context, "ClubEventDayBefore", alarmId);

                // SHEDULR A ALRAM A WEEK MINUS THE DATE OF THE EVENT
                eventlive.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(event.getString("EventDate")));
                // Calendar.add crosses month and year ends. For an event on the 3rd, this reminder
                // lands in the last days of the previous month, and which day depends on that
                // month's length.
                eventlive.add(Calendar.DATE, -7);
                // IF THE EVENT IS PUBLISHED
                if (eventlive.after(currentsystemtime) && event.getString("Status").equals("publish"))
                    scheduleAlarm(context, eventlive, "ClubEventWeekBefore", alarmId);
                else
                    // IF THE ALRAM IS MOVED TO TRASH, OR THIS REMINDER HAS PASSED, CANCEL IT
                    cancelAlarm(context, "ClubEventWeekBefore", alarmId);


                // Logs the count or row ID left in id, with 0 meaning no change was made.
                Log.v("vala--->", id + "");
                mydatabase.close();
            }
        } catch (Exception e) {
            // Catches every exception for the whole loop, logs it, and returns normally. Callers
            // get no signal that the sync stopped early.
            Log.v("--->", e + "");
        }
    }

    /**
     * Takes a response body and does nothing with it: there is no parsing and no database access.
     */
    public static void ignoreResponse(String json) {
    }

    // SYNCING THE MEMBERS OF THE CLUB

    public static void syncMembers(final String json, final Context context) {
        // Declared outside the loop so the member upsert and each of the three date blocks can
        // open and close their own connection in turn.
        SQLiteDatabase mydatabase;
        // Exceptions in the member fields or the upsert reach this outer catch and stop the sync
        // for all remaining members. Exceptions in the three date blocks are caught inside, one
        // block at a time.
        try {

            JSONObject object = new JSONObject(json);
            JSONArray data = new JSONArray(object.getString("members"));
            for (int i = 0; i < data.length(); i++) {
                JSONObject Member = data.getJSONObject(i);

                ContentValues values = new ContentValues();


                // Member_Id must be an integer string; a value such as "M12" throws here and ends
                // the whole member sync.
                values.put("Member_Id", Integer.parseInt(Member.getString("Member_Id")));
                values.put("Name", Member.getString("Name"));
                values.put("Mobile", Member.getString("Mobile"));
                values.put("Email", Member.getString("Email"));
                values.put("Birthday", Member.getString("Birthday"));
                values.put("Photo", Member.getString("Photo"));
                // JSON keys from here on use lower-case snake names while the columns use
                // CamelCase. Each key must be present, because getString throws JSONException on a
                // missing key.
                values.put("OfficeAddress1", Member.getString("office_address1"));
                values.put("OfficeAddress2", Member.getString("office_address2"));
                values.put("OfficeCity", Member.getString("office_city"));
                values.put("OfficeState", Member.getString("office_state"));
                values.put("OfficePincode", Member.getString("office_pincode"));
                values.put("OfficePhone", Member.getString("office_phone"));
                values.put("OfficeFax", Member.getString("office_fax"));
                values.put("ResidenceAddress1", Member.getString("home_address1"));
                values.put("ResidenceAddress2", Member.getString("home_address2"));
                values.put("ResidenceCity", Member.getString("home_city"));
                values.put("ResidenceState", Member.getString("home_state"));
                values.put("ResidencePincode", Member.getString("home_pincode"));
                values.put("SpouseName", Member.getString("spouse_name"));
                values.put("SpouseMobile", Member.getString("spouse_contactnumber"));
                values.put("SpouseEmail", Member.getString("spouse_email"));
                values.put("SpouseBirthday", Member.getString("spouse_dob"));
                values.put("WeddingAnniversary", Member.getString("wedding_anniversary"));
                values.put("Child1Name", Member.getString("child1_name"));
                values.put("Child1Birthday", Member.getString("child1_dob"));
                values.put("Child2Name", Member.getString("child2_name"));
                values.put("Child2Birthday", Member.getString("child2_dob"));
                values.put("Child3Name", Member.getString("child3_name"));
                values.put("Child3Birthday", Member.getString("child3_dob"));
                values.put("Child4Name", Member.getString("child4_name"));
                values.put("Child4Birthday", Member.getString("child4_dob"));
                values.put("Child5Name", Member.getString("child5_name"));
                values.put("Child5Birthday", Member.getString("child5_dob"));
                values.put("Child6Name", Member.getString("child6_name"));
                values.put("Child6Birthday", Member.getString("child6_dob"));
                values.put("Child7Name", Member.getString("child7_name"));
                values.put("Child7Birthday", Member.getString("child7_dob"));
                values.put("Classification", Member.getString("classification"));


                // Read-write and no create, as with the other syncs. This connection is closed
                // right after the member row is written.
                mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);

                // INSEERT/ UPDATE THE DATA
                // CHECK IF THE ARTICLE ALREADY EXIST
                Cursor cursor = mydatabase.rawQuery("SELECT * FROM Members WHERE Member_Id =?", new String[]{Member.getString("Member_Id")});

                long id = 0;

                // At first, id stores the count of matching rows so it can decide the branch.
                // After that it holds the update count or the insert's row ID.
                id = cursor.getCount();

                if (id > 0) {
                    // IF EXISTS THEN update

                    id = mydatabase.update("Members", values, "Member_Id =?", new String[]{Member.getString("Member_Id")});


                } else {
                    // IF THE ARTICLE IS NOT EXISTING INSERT IT


                    values.put("Member_Id", Member.getString("Member_Id"));
                    // The insert returns the new row ID, or -1 on failure, and that value is only
                    // logged.
                    id = mydatabase.insert("Members", null, values);


                }
                Log.v("vala--->", id + "");
                // Closed before the date blocks, each of which opens and closes its own
                // connection.
                mydatabase.close();

                //WORK FOR SCHEDULING THE ALARM FOR THE BIRTHDAYS

                String lastname = Member.getString("Name");

                // Takes the text after the last space: a Name of "First Middle Last" gives "Last".
                // A Name with no space gives lastIndexOf -1, so it starts at 0 and keeps the whole
                // name. The result is used only in the spouse event's name.
                lastname = lastname.substring(lastname.lastIndexOf(" ") + 1).trim();


                // currentdate is the present moment. currentdate2 is midnight at the start of
                // today, and each anniversary date is compared against that midnight to decide
                // whether to roll it forward.
                Calendar currentdate = new GregorianCalendar();
                Calendar currentdate2 = new GregorianCalendar(currentdate.get(Calendar.YEAR), currentdate.get(Calendar.MONTH), currentdate.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                // Reused by all three date blocks. Each block resets it with setTime from its own
                // field before reading it.
                Calendar birthday = new GregorianCalendar();


                // A parse or database failure here skips only the member's own birthday. The
                // spouse birthday and anniversary blocks still run.
                try {

                    // A blank or whitespace-only Birthday means the member's birthday was cleared.
                    // Any stored Birthday event is removed, together with its alarm.
                    if (Member.getString("Birthday") == null || Member.getString("Birthday").trim().equals("")) {

                        mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
                        Cursor cursor2 = mydatabase.rawQuery("SELECT * FROM Events WHERE EventType ='Birthday' AND MemberId=?", new String[]{Member.getString("Member_Id")});

                        // Only the first matching row is handled; any further Birthday rows for
                        // the same member stay.
                        if (cursor2.getCount() > 0 && cursor2.moveToFirst()) {

                            // Cancels before deleting, using the Events row ID as the key. That is
                            // the same key scheduleAlarm got when the reminder was set, so the
                            // cancel matches it.
                            cancelAlarm(context, "Birthday", cursor2.getString(cursor2.getColumnIndex("ID")));
                            mydatabase.delete("Events", "ID =?", new String[]{cursor2.getString(cursor2.getColumnIndex("ID"))});
                        }
                        mydatabase.close();

                    } else {
                        // The format expects a full month name, day and year, parsed in the
                        // device's default locale. The month word must therefore be in that
                        // locale's language, or ParseException skips this block.
                        birthday.setTime(new SimpleDateFormat("MMMM d, yyyy").parse(Member.getString("Birthday")));
                        // Keeps the month and day and moves them to the current year, at midnight.
                        // A birth date of 29 February becomes 1 March in a non-leap year, because
                        // the calendar is lenient.
                        birthday = new GregorianCalendar(currentdate.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
                        // A date earlier than today moves to next year. A birthday falling today
                        // is equal to currentdate2, not before it, so it stays this year.
                        if (birthday.before(currentdate2)) {

                            birthday = new GregorianCalendar(currentdate.get(Calendar.YEAR) + 1, birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));

                        }

                        ContentValues birthdayEvent = new ContentValues();
                        // EventID 0 marks a row made on the device rather than received from the
                        // sync. The row is found again by EventType and MemberId.
                        birthdayEvent.put("EventID", 0);
                        // Only the date is stored, in yyyy-MM-dd form, without a time. The 09:00
                        // alarm time is applied when scheduling below.
                        birthdayEvent.put("EventDate", new SimpleDateFormat("yyyy-MM-dd").format(birthday.getTime()));
                        birthdayEvent.put("EventEndDate", new SimpleDateFormat("yyyy-MM-dd").format(birthday.getTime()));
                        // Shows the member as "Name (Mobile)".
                        birthdayEvent.put("EventName", Member.getString("Name") + " (" + Member.getString("Mobile") + ")");
                        birthdayEvent.put("Venue", "");
                        birthdayEvent.put("EventChairmain", "");
                        birthdayEvent.put("DirectirInCharge", "");
                        birthdayEvent.put("RewardPoints", "");
                        birthdayEvent.put("LastUpdated", Member.getString("LastUpdated"));
                        birthdayEvent.put("MemberId", Member.getString("Member_Id"));
                        birthdayEvent.put("EventType", "Birthday");


                        mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);

                        // INSEERT/ UPDATE THE DATA
                        // CHECK IF THE ARTICLE ALREADY EXIST
                        Cursor cursor2 = mydatabase.rawQuery("SELECT * FROM Events WHERE EventType ='Birthday' AND MemberId=?", new String[]{Member.getString("Member_Id")});

                        // At first it holds update's rows-affected count. It is then replaced by
                        // the row ID, because alarms are keyed on the Events row ID, not on a
                        // count.
                        long id2 = 0;


                        // Updates the first existing Birthday row for this member, if there is
                        // one. Otherwise it inserts a new row.
                        if (cursor2.getCount() > 0 && cursor2.moveToFirst()) {
                            // IF EXISTS THEN update

                            id2 = mydatabase.update("Events", birthdayEvent, "ID =?", new String[]{cursor2.getString(cursor2.getColumnIndex("ID"))});
                            // Replaces update's count, usually 1, with the row's ID, so the
                            // reschedule below replaces this row's existing alarm instead of
                            // creating a new one.
                            id2 = cursor2.getInt(cursor2.getColumnIndex("ID"));


                        } else {
                            // IF THE ARTICLE IS NOT EXISTING INSERT IT


                            values.put("EventID", 0);
                            // The new row's ID becomes the alarm key; a failed insert returns -1,
                            // which becomes the key "-1".
                            id2 = mydatabase.insert("Events", null, birthdayEvent);


                        }

                        // The reminder is at 09:00 local time on that day. For a birthday today
                        // with the time already past 09:00, AlarmManager fires the alarm at once.
                        birthday = new GregorianCalendar(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH), 9, 0);
                        // The type "Birthday" keeps this alarm apart from a SpouseBirthday or
                        // Anniversary alarm that may share the same numeric row ID.
                        scheduleAlarm(context, birthday, "Birthday", String.valueOf(id2));

                        Log.v("valae--->", id2 + "");
                        mydatabase.close();
                    }

                } catch (Exception e) {
                    // Only prints the trace, and the loop goes on to the spouse block.
                    e.printStackTrace();
                }
                // SET THE BIRTHDAY FOR THE SPOUSES

                try {

                    // Same removal path as for the member's birthday, but using the SpouseBirthday
                    // type and the spouse_dob field.
                    if (Member.getString("spouse_dob") == null || Member.getString("spouse_dob").trim().equals("")) {

                        mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
                        Cursor cursor3 = mydatabase.rawQuery("SELECT * FROM Events WHERE EventType ='SpouseBirthday' AND MemberId=?", new String[]{Member.getString("Member_Id")});

                        if (cursor3.getCount() > 0 && cursor3.moveToFirst()) {

                            cancelAlarm(context, "SpouseBirthday", cursor3.getString(cursor3.getColumnIndex("ID")));
                            mydatabase.delete("Events", "ID =?", new String[]{cursor3.getString(cursor3.getColumnIndex("ID"))});
                        }
                        mydatabase.close();


                    } else {

                        // Same format and locale rule as the member's birthday. The spouse date is
                        // also rolled into this year or next.
                        birthday.setTime(new SimpleDateFormat("MMMM d, yyyy").parse(Member.getString("spouse_dob")));
                        birthday = new GregorianCalendar(currentdate.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));

                        // A date before today's midnight moves to next year, and a date equal to
                        // today stays this year.
                        if (birthday.before(currentdate2)) {
                            birthday = new GregorianCalendar(currentdate.get(Calendar.YEAR) + 1, birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));


                        }


                        // Built the same way as the member's birthday row, with a separate
                        // EventType so each kind keeps one row per member.
                        ContentValues birthdayEvent = new ContentValues();
                        birthdayEvent.put("EventID", 0);
                        birthdayEvent.put("EventDate", new SimpleDateFormat("yyyy-MM-dd").format(birthday.getTime()));
                        birthdayEvent.put("EventEndDate", new SimpleDateFormat("yyyy-MM-dd").format(birthday.getTime()));
                        // The spouse is named with the member's last word. A spouse_name of S and
                        // a Name ending in L give "S L (spouse_contactnumber)".
                        birthdayEvent.put("EventName", Member.getString("spouse_name") + " " + lastname + " (" + Member.getString("spouse_contactnumber") + ")");
                        birthdayEvent.put("Venue", "");
                        birthdayEvent.put("EventChairmain", "");
                        birthdayEvent.put("DirectirInCharge", "");
                        birthdayEvent.put("RewardPoints", "");
                        birthdayEvent.put("LastUpdated", Member.getString("LastUpdated"));
                        birthdayEvent.put("MemberId", Member.getString("Member_Id"));
                        birthdayEvent.put("EventType", "SpouseBirthday");

                        mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);

                        // INSEERT/ UPDATE THE DATA
                        // CHECK IF THE ARTICLE ALREADY EXIST
                        Cursor cursor4 = mydatabase.rawQuery("SELECT * FROM Events WHERE EventType ='SpouseBirthday' AND MemberId=?", new String[]{Member.getString("Member_Id")});

                        // Holds the update count first and then the row ID, as id2 does above.
                        long id3 = 0;

                        if (cursor4.getCount() > 0 && cursor4.moveToFirst()) {
                            // IF EXISTS THEN update

                            id3 = mydatabase.update("Events", birthdayEvent, "ID =?", new String[]{cursor4.getString(cursor4.getColumnIndex("ID"))});
                            // The row ID, not update's count, is used as the alarm key, so the
                            // existing SpouseBirthday alarm for this row is replaced.
                            id3 = cursor4.getInt(cursor4.getColumnIndex("ID"));


                        } else {
                            // IF THE ARTICLE IS NOT EXISTING INSERT IT


                            values.put("EventID", 0);
                            // The new row ID keys the alarm, or -1 if the insert failed.
                            id3 = mydatabase.insert("Events", null, birthdayEvent);


                        }

                        // 09:00 local time on the spouse's next birthday date.
                        birthday = new GregorianCalendar(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH), 9, 0);
                        // The SpouseBirthday type in the intent's data URI keeps this alarm apart
                        // from the other kinds of reminder.
                        scheduleAlarm(context, birthday, "SpouseBirthday", String.valueOf(id3));

                        Log.v("valae--->", id3 + "");
                        mydatabase.close();

                    }


                } catch (Exception e) {
                    // A failure here leaves the anniversary block to run as usual.
                    e.printStackTrace();
                }

                // SET THE ALARM FOR THE ANNIVERSARY OF THE MEMBERS


                try {

                    // A blank wedding_anniversary removes the first stored Anniversary event for
                    // this member and cancels its alarm.
                    if (Member.getString("wedding_anniversary") == null || Member.getString("wedding_anniversary").trim().equals("")) {

                        mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
                        Cursor cursor5 = mydatabase.rawQuery("SELECT * FROM Events WHERE EventType ='Anniversary' AND MemberId=?", new String[]{Member.getString("Member_Id")});

                        if (cursor5.getCount() > 0 && cursor5.moveToFirst()) {

                            cancelAlarm(context, "Anniversary", cursor5.getString(cursor5.getColumnIndex("ID")));
                            mydatabase.delete("Events", "ID =?", new String[]{cursor5.getString(cursor5.getColumnIndex("ID"))});
                        }
                        mydatabase.close();
                    } else {
                        birthday.setTime(new SimpleDateFormat("MMMM d, yyyy").parse(Member.getString("wedding_anniversary")));

                        // Calendar.DATE is the same field as DAY_OF_MONTH. A 29 February date
                        // rolls to 1 March in a non-leap year, as with birthdays.
                        Calendar anniversaryDate = new GregorianCalendar(currentdate.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DATE));
                        // Rolls to next year only when the date is strictly before today's
                        // midnight. An anniversary falling today stays this year.
                        if (anniversaryDate.before(currentdate2)) {
                            anniversaryDate = new GregorianCalendar(anniversaryDate.get(Calendar.YEAR) + 1, anniversaryDate.get(Calendar.MONTH), anniversaryDate.get(Calendar.DATE));

                        }


                        ContentValues anniversaryEvent = new ContentValues();
                        anniversaryEvent.put("EventID", 0);
                        anniversaryEvent.put("EventDate", new SimpleDateFormat("yyyy-MM-dd").format(anniversaryDate.getTime()));
                        anniversaryEvent.put("EventEndDate", new SimpleDateFormat("yyyy-MM-dd").format(anniversaryDate.getTime()));
                        // Names both partners with their numbers, in the form "Name (Mobile) and
                        // spouse_name (spouse_contactnumber)".
                        anniversaryEvent.put("EventName", Member.getString("Name") + " (" + Member.getString("Mobile") + ") and " + Member.getString("spouse_name") + " (" + Member.getString("spouse_contactnumber") + ")");
                        anniversaryEvent.put("Venue", "");
                        anniversaryEvent.put("EventChairmain", "");
                        anniversaryEvent.put("DirectirInCharge", "");
                        anniversaryEvent.put("RewardPoints", "");
                        anniversaryEvent.put("LastUpdated", Member.getString("LastUpdated"));
                        anniversaryEvent.put("MemberId", Member.getString("Member_Id"));
                        anniversaryEvent.put("EventType", "Anniversary");

                        mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);

                        // INSEERT/ UPDATE THE DATA
                        // CHECK IF THE ARTICLE ALREADY EXIST
                        Cursor cursor6 = mydatabase.rawQuery("SELECT * FROM Events WHERE EventType ='Anniversary' AND MemberId=?", new String[]{Member.getString("Member_Id")});

                        // Holds the update count first and then the row ID, as in the two blocks
                        // above.
                        long id4 = 0;


                        if (cursor6.getCount() > 0 && cursor6.moveToFirst()) {
                            // IF EXISTS THEN update

                            id4 = mydatabase.update("Events", anniversaryEvent, "ID =?", new String[]{cursor6.getString(cursor6.getColumnIndex("ID"))});
                            // Uses the row ID instead of update's count, so rescheduling replaces
                            // the same Anniversary alarm.
                            id4 = cursor6.getInt(cursor6.getColumnIndex("ID"));


                        } else {
                            // IF THE ARTICLE IS NOT EXISTING INSERT IT


                            values.put("EventID", 0);
                            // The insert's row ID becomes the alarm key.
                            id4 = mydatabase.insert("Events", null, anniversaryEvent);


                        }

                        // Fires at 09:00 local time on the anniversary date, and at once if that
                        // time has already passed today.
                        scheduleAlarm(context, new GregorianCalendar(anniversaryDate.get(Calendar.YEAR), anniversaryDate.get(Calendar.MONTH), anniversaryDate.get(Calendar.DAY_OF_MONTH), 9, 0), "Anniversary", String.valueOf(id4));


                        Log.v("valae--->", id4 + "");
                        mydatabase.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } catch (Exception e) {
            // Logs the failure and returns. Members handled before the failure keep their rows and
            // alarms.
            Log.v("--->", e + "");
        }
    }

    /**
     * Accepts a response body and ignores it.
     */
    public static void discardResponse(String json) {
    }

// SYNC THE PROJECTS

    public static void syncProjects(final String json) {
        // Projects carry no Status here, so each item is updated or inserted and never deleted. A
        // failure ends the loop, and earlier items stay written.
        try {
            JSONObject object = new JSONObject(json);
            JSONArray data = new JSONArray(object.getString("projects"));
            for (int i = 0; i < data.length(); i++) {
                JSONObject project = data.getJSONObject(i);
                ContentValues values = new ContentValues();
                // Project_Id must be an integer string, or NumberFormatException ends the sync.
                values.put("Project_Id", Integer.parseInt(project.getString("Project_Id")));
                values.put("ProjectDate", project.getString("ProjectDate"));
                values.put("ProjectTitle", project.getString("ProjectTitle"));
                values.put("ProjectDetails", project.getString("ProjectDetails"));
                values.put("FeaturedImage", project.getString("FeaturedImage"));
                SQLiteDatabase mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);

                // INSEERT/ UPDATE THE DATA
                // CHECK IF THE ARTICLE ALREADY EXIST
                Cursor cursor = mydatabase.rawQuery("SELECT * FROM Projects WHERE Project_Id =?", new String[]{project.getString("Project_Id")});

                long id = 0;


                // A matching row is updated in place; otherwise a new one is inserted.
                if (cursor.getCount() > 0) {
                    // IF EXISTS THEN update

                    id = mydatabase.update("Projects", values, "Project_Id =?", new String[]{project.getString("Project_Id")});


                } else {
                    // IF THE ARTICLE IS NOT EXISTING INSERT IT


                    values.put("Project_Id", project.getString("Project_Id"));
                    id = mydatabase.insert("Projects", null, values);


                }
                Log.v("vala--->", id + "");
                mydatabase.close();

            }
        } catch (Exception e) {
            Log.v("--->", e + "");

        }
    }

    /**
     * Accepts a response body and ignores it.
     */
    public static void skipResponse(String json) {
    }

    // SYNC THE NEWS AND THEIR CATEGORIES

    public static void syncNews(final String json) {
        // For each item, the category links are written first, and then the News row is handled by
        // Status. A failure in either part ends the loop for all later items.
        try {
            JSONObject object = new JSONObject(json);
            JSONArray data = new JSONArray(object.getString("news"));
            for (int i = 0; i < data.length(); i++) {
                JSONObject news = data.getJSONObject(i);

                ContentValues values = new ContentValues();
                values.put("News_Id", Integer.parseInt(news.getString("News_Id")));
                values.put("NewsDate", news.getString("NewsDate"));
                values.put("NewsTitle", news.getString("NewsTitle"));
                values.put("News", news.getString("News"));
                values.put("FeaturedImage", news.getString("FeaturedImage"));
                values.put("Author", news.getString("Author"));
                values.put("Source", news.getString("Source"));
                values.put("BriefNews", news.getString("BriefNews"));
                values.put("AuthorPhoto", news.getString("AuthorPhoto"));

                SQLiteDatabase mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);

                //INSERT THE CATEGORIES

                String[] categories = news.getString("Category").split(",");


                // Each id in the comma list becomes one News_Categories link row. Links are added
                // whatever the Status is, and a trashed article's links are not removed.
                for (int j = 0; j < categories.length; j++) {

                    ContentValues values1 = new ContentValues();
                    // parseInt does not trim, so a Category of "3, 5" fails on " 5". That throws,
                    // and no later news items are handled.
                    values1.put("Categories_Id", Integer.parseInt(categories[j]));
                    values1.put("News_Id", Integer.parseInt(news.getString("News_Id")));

                    // CHECK IF A CATEGORY IS ALREADY ENTERED INTO THE DATABASE

                    Cursor c = mydatabase.rawQuery("SELECT * FROM News_Categories WHERE Categories_Id =" + Integer.parseInt(categories[j]) + " AND News_Id=" + Integer.parseInt(news.getString("News_Id")), null);

                    // Inserts the link only when the pair is not already there, so re-syncing the
                    // same article adds no duplicate links.
                    if (c.getCount() <= 0) {
                        mydatabase.insert("News_Categories", null, values1);
                    }
                }

                // INSEERT/ UPDATE THE DATA
                // CHECK IF THE ARTICLE ALREADY EXIST
                Cursor cursor = mydatabase.rawQuery("SELECT * FROM News WHERE News_Id =?", new String[]{news.getString("News_Id")});

                long id = 0;


                // Uses the same decision table as events. A trash item that was never stored is
                // skipped.
                if (cursor.getCount() > 0 && news.getString("Status").equals("publish")) {
                    // IF EXISTS THEN update

                    id = mydatabase.update("News", values, "News_Id =?", new String[]{news.getString("News_Id")});


                } else if (cursor.getCount() > 0 && news.getString("Status").equals("trash")) {
                    // IF EXISTS THEN DELETE
                    id = mydatabase.delete("News", "News_Id =?", new String[]{news.getString("News_Id")});


                } else if (news.getString("Status").equals("publish")) {
                    // IF THE ARTICLE IS NOT EXISTING INSERT IT


                    values.put("News_Id", news.getString("News_Id"));
                    id = mydatabase.insert("News", null, values);

                }

                Log.v("vala--->", id + "");
                mydatabase.close();

            }
        } catch (Exception e) {
            Log.v("--->", e + "");

        }
    }

    /**
     * Accepts a response body and ignores it.
     */
    public static void dropResponse(String json) {
    }


    // SYNC THE NEWS LETTER

    public static void syncNewsletters(final String json) {

        // Reads the "newsletter" array and applies the same Status table as news and events, keyed
        // on NewsLetter_Id.
        try {
            JSONObject object = new JSONObject(json);
            JSONArray data = new JSONArray(object.getString("newsletter"));
            for (int i = 0; i < data.length(); i++) {
                JSONObject newsletter = data.getJSONObject(i);

                ContentValues values = new ContentValues();
                values.put("NewsLetter_Id", Integer.parseInt(newsletter.getString("NewsLetter_Id")));
                values.put("NewsletterName", newsletter.getString("NewsletterName"));
                values.put("NewsletterDate", newsletter.getString("NewsletterDate"));
                values.put("LastUpdated", newsletter.getString("LastUpdated"));

                SQLiteDatabase mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);

                // INSEERT/ UPDATE THE DATA
                // CHECK IF THE ARTICLE ALREADY EXIST
                Cursor cursor = mydatabase.rawQuery("SELECT * FROM Newsletter WHERE NewsLetter_Id =?", new String[]{newsletter.getString("NewsLetter_Id")});

                long id = 0;


                // An existing row with publish is updated, and an existing row with trash is
                // deleted. A missing row with publish is inserted, and any other case is left
                // alone.
                if (cursor.getCount() > 0 && newsletter.getString("Status").equals("publish")) {
                    // IF EXISTS THEN update

                    id = mydatabase.update("Newsletter", values, "NewsLetter_Id =?", new String[]{newsletter.getString("NewsLetter_Id")});


                } else if (cursor.getCount() > 0 && newsletter.getString("Status").equals("trash")) {
                    // IF EXISTS THEN DELETE
                    id = mydatabase.delete("Newsletter", "NewsLetter_Id =?", new String[]{newsletter.getString("NewsLetter_Id")});


                } else if (newsletter.getString("Status").equals("publish")) {
                    // IF THE ARTICLE IS NOT EXISTING INSERT IT


                    values.put("NewsLetter_Id", newsletter.getString("NewsLetter_Id"));
                    id = mydatabase.insert("Newsletter", null, values);


                }
                Log.v("vala--->", id + "");
                mydatabase.close();

            }
        } catch (Exception e) {
            Log.v("--->", e + "");

        }
    }

    /**
     * Reads the "newsletterdetail" array into NewsletterDetail rows. Each row links to its
     * newsletter through the NewsLetter_Id it carries.
     */
    public static void syncNewsletterDetails(final String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray data = new JSONArray(object.getString("newsletterdetail"));
            // Logs the number of items the response carries.
            int d1 = data.length();
            Log.d("processing Newsdetail articles: ", "" + d1);
            for (int i = 0; i < data.length(); i++) {
                JSONObject newsletterdetail = data.getJSONObject(i);

                ContentValues values = new ContentValues();
                values.put("NewsletterDetail_Id", Integer.parseInt(newsletterdetail.getString("NewsletterDetail_Id")));
                values.put("NewsLetter_Id", Integer.parseInt(newsletterdetail.getString("NewsLetter_Id")));
                values.put("NewsTitle", newsletterdetail.getString("NewsTitle"));
                values.put("News", newsletterdetail.getString("News"));
                values.put("DisplayOrder", newsletterdetail.getString("DisplayOrder"));
                values.put("LastUpdated", newsletterdetail.getString("LastUpdated"));

                SQLiteDatabase mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);

                // INSEERT/ UPDATE THE DATA
                // CHECK IF THE ARTICLE ALREADY EXIST
                Cursor cursor = mydatabase.rawQuery("SELECT * FROM NewsletterDetail WHERE NewsletterDetail_Id =?", new String[]{newsletterdetail.getString("NewsletterDetail_Id")});

                long id = 0;

                // Same Status table, keyed on NewsletterDetail_Id.
                if (cursor.getCount() > 0 && newsletterdetail.getString("Status").equals("publish")) {
                    // IF EXISTS THEN update

                    id = mydatabase.update("NewsletterDetail", values, "NewsletterDetail_Id =?", new String[]{newsletterdetail.getString("NewsletterDetail_Id")});


                } else if (cursor.getCount() > 0 && newsletterdetail.getString("Status").equals("trash")) {
                    // IF EXISTS THEN DELETE
                    id = mydatabase.delete("NewsletterDetail", "NewsletterDetail_Id =?", new String[]{newsletterdetail.getString("NewsletterDetail_Id")});


                } else if (newsletterdetail.getString("Status").equals("publish")) {
                    // IF THE ARTICLE IS NOT EXISTING INSERT IT


                    values.put("NewsletterDetail_Id", newsletterdetail.getString("NewsletterDetail_Id"));
                    id = mydatabase.insert("NewsletterDetail", null, values);


                }
                // Logs the item's ids and title after any branch, including items that were
                // skipped.
                Log.d("Add newsdetail: ", "News Detail ID: " + newsletterdetail.getString("NewsletterDetail_Id") + " Newsletter ID: " + newsletterdetail.getString("NewsLetter_Id") + " Title: " + newsletterdetail.getString("NewsTitle"));
                Log.v("vala--->", id + "");
                mydatabase.close();

            }
        } catch (Exception e) {
            Log.v("--->", e + "");

        }
    }

    /**
     * Categories carry no Status, so each one is updated or inserted and never deleted.
     * Category_Id is stored as the JSON string, without integer parsing.
     */
    public static void syncCategories(final String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray data = new JSONArray(object.getString("categorylist"));
            for (int i = 0; i < data.length(); i++) {
                JSONObject category = data.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("Categories_id", category.getString("Category_Id"));
                values.put("Name", category.getString("Category_Name"));
                SQLiteDatabase mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);

                // INSEERT/ UPDATE THE DATA
                // CHECK IF THE ARTICLE ALREADY EXIST
                Cursor cursor = mydatabase.rawQuery("SELECT * FROM Categories WHERE Categories_id =?", new String[]{category.getString("Category_Id")});

                long id = 0;


                if (cursor.getCount() > 0) {
                    // IF EXISTS THEN update

                    id = mydatabase.update("Categories", values, "Categories_id =?", new String[]{category.getString("Category_Id")});


                } else {
                    // IF THE ARTICLE IS NOT EXISTING INSERT IT


                    values.put("Categories_id", category.getString("Category_Id"));
                    id = mydatabase.insert("Categories", null, values);


                }
                Log.v("vala--->", id + "");
                mydatabase.close();

            }
        } catch (Exception e) {
            Log.v("--->", e + "");

        }
    }

    /**
     * Reads the same "newsletterdetail" key and field names as syncNewsletterDetails, but writes
     * the items into the AboutRotary table. The same response shape can therefore fill either
     * table.
     */
    public static void syncAboutRotaryPages(String json) {
        try {
            JSONObject output = new JSONObject(json);

            JSONArray data = new JSONArray(output.getString("newsletterdetail"));
            for (int i = 0; i < data.length(); i++) {
                JSONObject page = data.getJSONObject(i);
                ContentValues values = new ContentValues();
                // Field mapping: NewsletterDetail_Id becomes Page_Id, NewsLetter_Id becomes
                // Parent_Id, NewsTitle becomes PageTitle, and News becomes PageContent. Both ids
                // must be integer strings.
                values.put("Page_Id", Integer.parseInt(page.getString("NewsletterDetail_Id")));
                values.put("Parent_Id", Integer.parseInt(page.getString("NewsLetter_Id")));
                values.put("PageTitle", page.getString("NewsTitle"));
                values.put("PageContent", page.getString("News"));
                values.put("DisplayOrder", page.getString("DisplayOrder"));
                values.put("LastUpdated", page.getString("LastUpdated"));

                SQLiteDatabase mydatabase = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);


                // INSEERT/ UPDATE THE DATA
                // CHECK IF THE ARTICLE ALREADY EXIST
                Cursor cursor = mydatabase.rawQuery("SELECT * FROM AboutRotary WHERE Page_Id =?", new String[]{page.getString("NewsletterDetail_Id")});

                long id = 0;


                // Same Status table as the other syncs, keyed on Page_Id.
                if (cursor.getCount() > 0 && page.getString("Status").equals("publish")) {
                    // IF EXISTS THEN update

                    id = mydatabase.update("AboutRotary", values, "Page_Id =?", new String[]{page.getString("NewsletterDetail_Id")});


                } else if (cursor.getCount() > 0 && page.getString("Status").equals("trash")) {
                    // IF EXISTS THEN DELETE
                    id = mydatabase.delete("AboutRotary", "Page_Id =?", new String[]{page.getString("NewsletterDetail_Id")});


                } else if (page.getString("Status").equals("publish")) {
                    // IF THE ARTICLE IS NOT EXISTING INSERT IT


                    values.put("Page_Id", page.getString("NewsletterDetail_Id"));
                    id = mydatabase.insert("AboutRotary", null, values);

                }

                Log.v("vala--->", id + "");
                mydatabase.close();


            }
        } catch (Exception e) {
            Log.v("--->", e + "");

        }
    }
}

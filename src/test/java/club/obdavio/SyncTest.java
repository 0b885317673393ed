/*
 * Robolectric tests that sync the local database with a ClubServer started in setUp and stopped in
 * stopServer, and read the results back through ClubTestSupport.rows. Each test syncs once and
 * checks the tables, changes server items through item, then syncs again. The changes check that
 * trashed items go, that items whose LastUpdated moves a minute ahead come in again, and that an
 * edit with no newer LastUpdated does not.
 */
package club.obdavio;

import static club.obdavio.ClubTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import club.obdavio.database.DatabaseConfig;
import club.obdavio.utility.SessionPrefs;

import clubserver.ClubServer;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

	private ClubServer server;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// A new server and sign-in before every test; the bare Activity serves as the Context for
		// signing in and for SessionPrefs.
		server = ClubTestSupport.startServer();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ClubTestSupport.signIn(activity);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private void sync() throws Exception {
		ClubTestSupport.sync();
	}

	private Map<String, Object> item(String collection, String idKey, String id) {
		return ClubTestSupport.item(server, collection, idKey, id);
	}

	/**
	 * Formats the current time plus 60000 ms as UTC yyyy-MM-dd HH:mm:ss, so 11:59:30 UTC gives
	 * 12:00:30 of the same day, a stamp later than the previous sync.
	 */
	private static String utcInAMinute() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(new Date(System.currentTimeMillis() + 60000));
	}

	@Test
	public void publishedItemsLandTrashedOnesGoAndOnlyChangesSinceTheLastSyncCome() throws Exception {
		// News 40 is written locally before the first sync; the next assertion expects only the
		// server's 41 to 45 afterwards.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(DatabaseConfig.databaseFile, null, 0);
		db.execSQL("INSERT INTO News (News_Id) VALUES (40)");
		db.close();
		sync();
		assertEquals(Arrays.asList("41", "42", "43", "44", "45"), column("SELECT News_Id FROM News ORDER BY News_Id"));
		assertEquals(Arrays.asList("701", "702", "703"), column("SELECT EventID FROM Events WHERE EventType='ClubEvent' ORDER BY EventID"));
		assertEquals(Arrays.asList("1", "5"), column("SELECT Categories_Id FROM News_Categories WHERE News_Id=43 ORDER BY Categories_Id"));
		assertEquals(3, rows("SELECT * FROM AboutRotary").size());
		assertEquals(5, rows("SELECT * FROM NewsletterDetail").size());
		assertEquals(2, rows("SELECT * FROM Projects").size());
		// The sync date is compared as a string, so any stamp starting with a later year sorts
		// above this prefix.
		assertTrue(new SessionPrefs(activity).getSyncDate().compareTo("2014") > 0);

		// Trashing news 41 with a newer LastUpdated must make the second sync remove it.
		item("news", "News_Id", "41").put("Status", "trash");
		item("news", "News_Id", "41").put("LastUpdated", utcInAMinute());
		// Member 2 is renamed without changing LastUpdated, so after the second sync the old name
		// must still be there.
		item("members", "Member_Id", "2").put("Name", "Renamed Without Update");
		item("newsletter", "NewsLetter_Id", "2").put("NewsletterName", "Renamed Bulletin");
		item("newsletter", "NewsLetter_Id", "2").put("LastUpdated", utcInAMinute());
		sync();
		assertEquals(Arrays.asList("42", "43", "44", "45"), column("SELECT News_Id FROM News ORDER BY News_Id"));
		assertEquals("Dev Prakash Iyer", rows("SELECT Name FROM Members WHERE Member_Id=2").get(0).get(0));
		assertEquals("Renamed Bulletin", rows("SELECT NewsletterName FROM Newsletter WHERE NewsLetter_Id=2").get(0).get(0));
	}

	@Test
	public void birthdaysAndAnniversariesBecomeEventsOnTheirNextDate() throws Exception {
		sync();
		Calendar today = new GregorianCalendar();
		// March 5 of this year, moved to next year if it is before today's midnight, so a birthday
		// falling today still counts this year.
		Calendar next = new GregorianCalendar(today.get(Calendar.YEAR), Calendar.MARCH, 5);
		if (next.before(new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)))) {
			next.add(Calendar.YEAR, 1);
		}
		String date = new SimpleDateFormat("yyyy-MM-dd").format(next.getTime());
		assertEquals(Arrays.asList(date, "Asha Kumar Rao (9800000001)"),
				rows("SELECT EventDate, EventName FROM Events WHERE EventType='Birthday' AND MemberId=1").get(0));
		assertEquals("Vikram Rao Rao (9800000011)",
				rows("SELECT EventName FROM Events WHERE EventType='SpouseBirthday' AND MemberId=1").get(0).get(0));
		assertEquals("Asha Kumar Rao (9800000001) and Vikram Rao (9800000011)",
				rows("SELECT EventName FROM Events WHERE EventType='Anniversary' AND MemberId=1").get(0).get(0));
		// Member 3 may have only a Birthday event: no spouse birthday and no anniversary.
		assertEquals(0, rows("SELECT * FROM Events WHERE EventType<>'Birthday' AND MemberId=3").size());

		// Clearing the anniversary with a newer LastUpdated must delete that event, while member 1
		// keeps exactly one birthday.
		item("members", "Member_Id", "1").put("wedding_anniversary", "");
		item("members", "Member_Id", "1").put("LastUpdated", utcInAMinute());
		sync();
		assertEquals(0, rows("SELECT * FROM Events WHERE EventType='Anniversary' AND MemberId=1").size());
		assertEquals(1, rows("SELECT * FROM Events WHERE EventType='Birthday' AND MemberId=1").size());
	}

	/**
	 * Collects the first column of each row from rows(sql), in query order.
	 */
	private static java.util.List<String> column(String sql) {
		java.util.List<String> values = new java.util.ArrayList<String>();
		for (java.util.List<String> row : rows(sql)) {
			values.add(row.get(0));
		}
		return values;
	}
}

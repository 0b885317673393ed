/*
 * Puts dates relative to today into the server's members and events, syncs them, and checks the
 * events calendar screen and ClubDataSource's lookup by date. The @Before edits the server items
 * before sign-in and sync, so the synced data holds those edits and the expected days follow the
 * clock at run time. The helpers find a calendar grid cell by date, read which resource a cell's
 * background was made from, and read the three texts of each event list row.
 */
package club.obdavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import club.obdavio.database.ClubDataSource;
import club.obdavio.events.EventListActivity;
import club.obdavio.model.EventRecord;

import clubserver.ClubServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The events calendar on synced data: this month holds a birthday on day 1 (day 2 when today is
 * the 1st); next month a club event on the 10th, a birthday on the 7th, and a birthday and a club
 * event on the 20th.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

	/**
	 * A new server is started for each test in syncEvents and stopped in stopServer.
	 */
	private ClubServer server;
	/**
	 * After setup this holds the first day of next month, so adding 19 days to it lands on the
	 * 20th.
	 */
	private final Calendar next = Calendar.getInstance();
	/**
	 * Captured when the test instance is created and used as "today" throughout.
	 */
	private final Calendar today = Calendar.getInstance();

	@Before
	public void syncEvents() throws Exception {
		server = ClubTestSupport.startServer();
		// The day is set to 1 before the month is added, so the result is always the 1st of next
		// month, whatever today's day number is.
		next.set(Calendar.DAY_OF_MONTH, 1);
		next.add(Calendar.MONTH, 1);
		// The month name uses the default locale, to match the "Month d, yyyy" birthday strings
		// written below.
		String nextMonth = new SimpleDateFormat("MMMM", Locale.getDefault()).format(next.getTime());
		String nextMonthIso = new SimpleDateFormat("yyyy-MM").format(next.getTime());
		String thisMonth = new SimpleDateFormat("MMMM", Locale.getDefault()).format(today.getTime());
		item("members", "Member_Id", "2").put("Birthday", nextMonth + " 7, 1965");
		item("members", "Member_Id", "3").put("Birthday", nextMonth + " 20, 1980");
		// Member 4's birthday falls this month, but never on today, because today's cell has its
		// own red background that is checked separately.
		item("members", "Member_Id", "4").put("Birthday", thisMonth + " " + firstDayNotToday() + ", 1958");
		// Blanks the other dates of members 1, 2 and 4, so these members mark the calendar only
		// with the birthdays set above.
		item("members", "Member_Id", "1").put("Birthday", "");
		item("members", "Member_Id", "1").put("spouse_dob", "");
		item("members", "Member_Id", "1").put("wedding_anniversary", "");
		item("members", "Member_Id", "2").put("spouse_dob", "");
		item("members", "Member_Id", "2").put("wedding_anniversary", "");
		item("members", "Member_Id", "4").put("spouse_dob", "");
		item("members", "Member_Id", "4").put("wedding_anniversary", "");
		// Event 701 is on the 10th of next month in the evening. Event 702 is on the 20th in the
		// morning, the same day as member 3's birthday. Event 703 is far in the past.
		item("events", "EventID", "701").put("EventDate", nextMonthIso + "-10 18:30:00");
		item("events", "EventID", "702").put("EventDate", nextMonthIso + "-20 07:00:00");
		item("events", "EventID", "703").put("EventDate", "2001-01-01 10:00:00");
		// Sign-in and sync must come after the edits; otherwise the stored data would not contain
		// them.
		ClubTestSupport.signIn(RuntimeEnvironment.getApplication());
		ClubTestSupport.sync();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private int firstDayNotToday() {
		// Returns 2 when today is the 1st, else 1. For example, on the 1st the birthday goes on
		// day 2.
		return today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
	}

	private Map<String, Object> item(String collection, String idKey, String id) {
		// Returns the server's live map for one item, so a put here changes what the next sync
		// downloads.
		return ClubTestSupport.item(server, collection, idKey, id);
	}

	/** The grid cell of a day of the month the calendar shows. */
	private static TextView cell(EventListActivity activity, int year, int month, int day) {
		// The calendar is a fragment, so its views are found through the fragment manager rather
		// than on the activity.
		View calendar = activity.getFragmentManager().findFragmentById(R.id.calendar1).getView();
		GridView grid = calendar.findViewById(com.roomorama.caldroid.R.id.calendar_gridview);
		Calendar wanted = Calendar.getInstance();
		// clear() zeroes the time fields, so the wanted Date is midnight and can equal the grid
		// adapter's date items.
		wanted.clear();
		wanted.set(year, month, day);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (wanted.getTime().equals(grid.getAdapter().getItem(i))) {
				// The cell comes from the adapter's getView with no recycled view, so it is
				// freshly bound even if it is not on screen.
				return (TextView) grid.getAdapter().getView(i, null, grid);
			}
		}
		// Reached when the wanted date is not in the grid, for example a date outside the month
		// shown.
		throw new AssertionError("no cell for " + wanted.getTime());
	}

	private static int background(TextView cell) {
		// Returns the resource id the background drawable was created from, so colours and
		// drawables are compared by id.
		return shadowOf(cell.getBackground()).getCreatedFromResId();
	}

	private static List<List<String>> rows(EventListActivity activity) {
		// Each row yields three texts in order: heading, date and time, details.
		ListView list = activity.findViewById(R.id.listView_Eventlist);
		List<List<String>> rows = new ArrayList<List<String>>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			List<String> texts = new ArrayList<String>();
			for (int id : new int[] {R.id.txt_Eventsheading, R.id.txt_eventdatetimee, R.id.txtEventdetails}) {
				texts.add(((TextView) row.findViewById(id)).getText().toString());
			}
			rows.add(texts);
		}
		return rows;
	}

	@Test
	public void calendarMarksDaysListsADayChangesMonthAndSearches() {
		EventListActivity activity = Robolectric.buildActivity(EventListActivity.class).setup().get();
		int year = today.get(Calendar.YEAR);
		int month = today.get(Calendar.MONTH);
		// This month's birthday cell gets red_border.
		assertEquals(R.drawable.red_border, background(cell(activity, year, month, firstDayNotToday())));
		TextView todayCell = cell(activity, year, month, today.get(Calendar.DAY_OF_MONTH));
		// Today's cell has a red background and white text.
		assertEquals(R.color.red, background(todayCell));
		assertEquals(activity.getResources().getColor(R.color.white), todayCell.getCurrentTextColor());

		View calendar = activity.getFragmentManager().findFragmentById(R.id.calendar1).getView();
		// The right arrow moves the calendar on one month, and the title shows next month in upper
		// case, as in "MMMM yyyy".
		calendar.findViewById(com.roomorama.caldroid.R.id.calendar_right_arrow).performClick();
		String title = ((TextView) calendar.findViewById(com.roomorama.caldroid.R.id.calendar_month_year_textview)).getText().toString();
		assertEquals(new SimpleDateFormat("MMMM yyyy").format(next.getTime()).toUpperCase(), title);
		int nextYear = next.get(Calendar.YEAR);
		int nextMonth = next.get(Calendar.MONTH);
		// On next month's grid, the club event's day is green, the birthday day has a red border,
		// the day with both has red_border_green_bg, and day 21 with nothing keeps the plain cell
		// background.
		assertEquals(R.color.green, background(cell(activity, nextYear, nextMonth, 10)));
		assertEquals(R.drawable.red_border, background(cell(activity, nextYear, nextMonth, 7)));
		assertEquals(R.drawable.red_border_green_bg, background(cell(activity, nextYear, nextMonth, 20)));
		assertEquals(com.roomorama.caldroid.R.drawable.cell_bg, background(cell(activity, nextYear, nextMonth, 21)));

		cell(activity, nextYear, nextMonth, 20).performClick();
		// Adds 19 days to the 1st to get the 20th, formatted as "dd MMM yyyy" to match the row
		// dates.
		String day = new SimpleDateFormat("dd MMM yyyy").format(new Date(next.getTimeInMillis() + 19L * 24 * 3600 * 1000));
		List<List<String>> rows = rows(activity);
		// The 20th lists two rows. The club event's date carries its time; the birthday's date has
		// no time.
		assertEquals(2, rows.size());
		assertTrue(rows.toString(), rows.contains(java.util.Arrays.asList("Blood Donation Camp", day + " 07:00", "Venue: City Hospital\nChairman: Farah Khan")));
		assertTrue(rows.toString(), rows.contains(java.util.Arrays.asList("Farah Khan (9800000003)", day,
				"Today it's Dear Farah Khan (9800000003) BIRTHDAY. Blessings and wishes for a long funfilled & healthy life from your Lakeside Family.")));
		// Tapping a day gives its cell the selected background, which replaces the event colours.
		assertEquals(R.color.caldroid_holo_blue_dark, background(cell(activity, nextYear, nextMonth, 20)));

		activity.findViewById(R.id.search_icon).performClick();
		((EditText) activity.findViewById(R.id.editTextSearch)).setText("farah");
		activity.findViewById(R.id.Search).performClick();
		List<String> found = new ArrayList<String>();
		for (List<String> row : rows(activity)) {
			found.add(row.get(0));
		}
		// The search matches both rows for that name, and the birthday is listed before the club
		// event.
		assertEquals(java.util.Arrays.asList("Farah Khan (9800000003)", "Blood Donation Camp"), found);

		// recreate() rebuilds the activity as a configuration change would, and search must still
		// work on the new instance.
		EventListActivity turned = Robolectric.buildActivity(EventListActivity.class).setup().recreate().get();
		turned.findViewById(R.id.search_icon).performClick();
		((EditText) turned.findViewById(R.id.editTextSearch)).setText("farah");
		turned.findViewById(R.id.Search).performClick();
		assertEquals(2, rows(turned).size());
	}

	@Test
	public void birthdaysMatchADayInAnyYearClubEventsOnlyTheirDate() {
		String nextMonthIso = new SimpleDateFormat("yyyy-MM").format(next.getTime());
		// Keeps the "-MM" part of next month and moves the year forward by 3. For example,
		// "2027-05" becomes "2030-05".
		String otherYear = (next.get(Calendar.YEAR) + 3) + nextMonthIso.substring(4);
		List<String> names = new ArrayList<String>();
		for (Object event : new ClubDataSource().getEventsByDate(otherYear + "-20")) {
			names.add(((EventRecord) event).getName());
		}
		// In another year only the birthday matches the 20th, because birthdays match on month and
		// day while club events need their exact date.
		assertEquals(java.util.Arrays.asList("Farah Khan (9800000003)"), names);
		assertEquals(2, new ClubDataSource().getEventsByDate(nextMonthIso + "-20").size());
		// Nothing is stored for the 21st, so the lookup returns an empty list.
		assertEquals(0, new ClubDataSource().getEventsByDate(nextMonthIso + "-21").size());
	}
}

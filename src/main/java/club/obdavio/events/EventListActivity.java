/*
 * Shows a month calendar of events above a list of one day's events, with a search panel. onCreate
 * builds the Caldroid fragment, colours the days that have events and fills the list for today. It
 * then hands calendar callbacks to CalendarListener and search clicks to the two search listeners.
 * The fields are package-visible because those listeners read and change them: events holds
 * whichever list was loaded last, eventMarks records which kinds of event were drawn on each day,
 * and selectedDate is the highlighted cell.
 */
package club.obdavio.events;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import club.obdavio.MainActivity;
import club.obdavio.R;
import club.obdavio.adapter.EventAdapter;
import club.obdavio.database.ClubDataSource;
import club.obdavio.model.EventRecord;

import com.flurry.android.FlurryAgent;
import com.roomorama.caldroid.CaldroidFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SimpleDateFormat") public class EventListActivity extends MainActivity 
{
	CaldroidFragment calendar;
	
	ArrayList events;
	ListView eventListView;
	/**
	 * The highlighted cell; CalendarListener restores its styling from this before moving the
	 * highlight.
	 */
	Date selectedDate;
	// per day: "C" marks a club event, "B" any other event
	Map eventMarks;
	EditText searchField;
	Button searchButton;
	LinearLayout searchLayout;
	
	private ImageView searchIcon;
	
	/**
	 * Compares the date with today by clearing hour through millisecond on both calendars; e.g.
	 * today at 09:00 and today at 18:45 both become 00:00:00.000 and compare equal. Both calendars
	 * are built the same way, which matters because Calendar.equals also compares settings such as
	 * leniency and time zone.
	 */
	Boolean isSameDay(Date date0)
	{
		Calendar c0 = Calendar.getInstance();
        c0.setLenient(false);
        c0.set(Calendar.HOUR_OF_DAY, 0);
        c0.set(Calendar.MINUTE, 0);
        c0.set(Calendar.SECOND, 0);
        c0.set(Calendar.MILLISECOND, 0);
        
        Calendar c1 = Calendar.getInstance();
	    c1.setLenient(false);
	    c1.setTime(date0);
	    c1.set(Calendar.HOUR_OF_DAY, 0);
	    c1.set(Calendar.MINUTE, 0);
	    c1.set(Calendar.SECOND, 0);
	    c1.set(Calendar.MILLISECOND, 0);
	    
	    return c0.equals(c1);
	}
	
	/**
	 * Rebuilds eventMarks and the cell colours for a 1-based month, then resets the selection to
	 * today. Only the month is passed to the query. Any event not typed ClubEvent is moved into
	 * the given year, while club events keep their stored year.
	 */
	void loadEventsForMonth(int month, int year)
	{
		events = new ArrayList();
		
		ClubDataSource dbCon;
		dbCon = new ClubDataSource();
		
		events = dbCon.getEventsByMonth(month);
		
		Calendar cal = Calendar.getInstance();
		eventMarks = new HashMap();
		
		// The first event on a day writes "C" or "B". An event of the other kind on the same day
		// appends its letter and switches the cell to the combined style. A second event of the
		// same kind rewrites the single letter.
		for(int i = 0; i < events.size(); i++)
		{
			// Without the fragment no cell can be styled, so nothing is marked.
			if (calendar != null)
			{
				try 
				{
					SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
					Date dt1 = format1.parse(((EventRecord)events.get(i)).getDate());
					
					// Date.setYear counts years from 1900, so year 2024 is stored as 124.
					if (!((EventRecord)events.get(i)).getType().equals("ClubEvent"))
						dt1.setYear(year - 1900);
					
					cal.setTime(dt1);
					
					if (((EventRecord)events.get(i)).getType().equals("ClubEvent"))
					{
						if (eventMarks.get(cal.getTimeInMillis()) != null && ((String)eventMarks.get(cal.getTimeInMillis())).indexOf("B") >= 0)
						{
							calendar.setBackgroundResourceForDate(R.drawable.red_border_green_bg, cal.getTime());
							calendar.setTextColorForDate(R.color.white, cal.getTime());
							
							eventMarks.put(cal.getTimeInMillis(), (String)eventMarks.get(cal.getTimeInMillis()) + "C");
						}
						else
						{
							calendar.setBackgroundResourceForDate(R.color.green, cal.getTime());
							calendar.setTextColorForDate(R.color.white, cal.getTime());
							
							eventMarks.put(cal.getTimeInMillis(), "C");
						}
					}
					else		
					{
						if (eventMarks.get(cal.getTimeInMillis()) != null && ((String)eventMarks.get(cal.getTimeInMillis())).indexOf("C") >= 0)
						{
							calendar.setBackgroundResourceForDate(R.drawable.red_border_green_bg, cal.getTime());
							calendar.setTextColorForDate(R.color.white, cal.getTime());
							
							eventMarks.put(cal.getTimeInMillis(), (String)eventMarks.get(cal.getTimeInMillis()) + "B");
						}
						else
						{
							calendar.setBackgroundResourceForDate(R.drawable.red_border, cal.getTime());
							
							eventMarks.put(cal.getTimeInMillis(), "B");
						}
					}

				} 
				catch (Exception e) 
				{
					// An event whose date fails to parse is printed and skipped, and the loop goes
					// on.
					e.printStackTrace();
				}
			}
		}
		
		// mark today as the initially selected date
		cal.setTime(new Date());
		// This runs after the marks, so today's red overrides any event style on that cell.
		// selectedDate keeps the current time of day, not midnight.
		calendar.setBackgroundResourceForDate(R.color.red, cal.getTime());
		calendar.setTextColorForDate(R.color.white, cal.getTime());
		selectedDate = cal.getTime();
		
		//reset caldroid
		calendar.refreshView();
	}
	
	/**
	 * Loads the events stored for the given day, formatted as yyyy-MM-dd, and shows them by
	 * replacing the list's adapter. The parameter shadows the selectedDate field, which is left
	 * unchanged.
	 */
	void loadEventsForDate(Date selectedDate)
	{
		events = new ArrayList();
		
		ClubDataSource dbCon;
		dbCon = new ClubDataSource();
		
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
		String dt1 = format1.format(selectedDate);
		
		
		events = dbCon.getEventsByDate(dt1);
		
		eventListView = (ListView) findViewById(R.id.listView_Eventlist);
		EventAdapter adapter = new EventAdapter(getApplicationContext(), events, this);
		

	    eventListView.setAdapter(adapter);
	}
	
	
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

	  // initLayout comes first so that the views loadProfile looks up exist.
	  super.initLayout(savedInstanceState, R.layout.eventlistactivity);
	  loadProfile();

	  SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
	  
	  calendar = new CaldroidFragment();

      // On a restore the fragment brings back its own state and no events are loaded here.
      if (savedInstanceState != null) {
    	  calendar.restoreStatesFromKey(savedInstanceState, "CALDROID_SAVED_STATE");
      } else {
          Bundle args = new Bundle();
          Calendar cal = Calendar.getInstance();
          // Caldroid takes a 1-based month, so Calendar's 0-based month is shifted by one.
          args.putInt("month", cal.get(Calendar.MONTH) + 1);
          args.putInt("year", cal.get(Calendar.YEAR));
          args.putBoolean("enableSwipe", true);
          args.putBoolean("sixWeeksInCalendar", true);


          calendar.setArguments(args);
          
          // On a first start, marks the current month and lists today's events before the fragment
          // is committed.
          loadEventsForMonth(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
          loadEventsForDate(cal.getTime());
      }

      FragmentTransaction t =  getSupportFragmentManager().beginTransaction();
      t.replace(R.id.calendar1, calendar);
      t.commit();

      // The listener is attached after commit. Because commit is only scheduled, this still comes
      // before the fragment builds its views.
      final CalendarListener listener = new CalendarListener(this); 
      calendar.setCaldroidListener(listener); 
  }
	
	/**
	 * Looks up the list and search views and wires the two search listeners. The search icon and
	 * the search button both toggle the same panel, and the button also runs the search.
	 */
	private void loadProfile() {
		
		searchIcon = (ImageView) this.findViewById(R.id.search_icon);
		
		searchLayout = (LinearLayout) this.findViewById(R.id.searchlayout_event);
		searchButton = (Button) this.findViewById(R.id.Search);
		searchField = (EditText) this.findViewById(R.id.editTextSearch);
		eventListView = (ListView) this.findViewById(R.id.listView_Eventlist);
		
		searchButton.setOnClickListener(new SearchClickListener(this));
		searchIcon.setOnClickListener(new SearchLayoutToggleListener(this));
	}
}

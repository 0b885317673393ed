/*
 * Reacts to the Caldroid calendar in EventListActivity by reading and changing that activity's
 * fields directly. A tap first restores the previously selected cell to its event styling, then
 * loads the tapped day's events into the list and highlights the tapped cell. A month change
 * reloads the month's markings and lists the matching day. A long press only reloads the list.
 * Every handler depends on the activity's calendar, selectedDate and eventMarks, which
 * loadEventsForMonth fills.
 */
package club.obdavio.events;

import android.view.View;
import android.widget.Toast;

import club.obdavio.R;

import com.roomorama.caldroid.CaldroidListener;

import java.util.Calendar;
import java.util.Date;

class CalendarListener extends CaldroidListener
{
    final EventListActivity activity;

    CalendarListener(EventListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSelectDate(Date date, View view) 
    {
    	//reset previously selected
    	if (activity.selectedDate != null)
    	{
    		// Today is checked first because it is drawn red whatever its marks are, so a selected
    		// today goes back to red.
    		if (activity.isSameDay(activity.selectedDate))
    		{
    			//if selectedDate was TODAY
        		activity.calendar.setBackgroundResourceForDate(R.color.red, activity.selectedDate);
        		activity.calendar.setTextColorForDate(R.color.white, activity.selectedDate);
    		}
    		else if (activity.eventMarks.get(activity.selectedDate.getTime()) != null)
    		{
    			// The mark string can hold both letters, e.g. "CB" when a club event and another
    			// event share the day. These checks redraw the styles loadEventsForMonth chose,
    			// with green under a red border when both letters are present.
    			if (((String)activity.eventMarks.get(activity.selectedDate.getTime())).indexOf("B") >= 0 && ((String)activity.eventMarks.get(activity.selectedDate.getTime())).indexOf("C") >= 0)
    			{
    				activity.calendar.setBackgroundResourceForDate(R.drawable.red_border_green_bg, activity.selectedDate);
    				activity.calendar.setTextColorForDate(R.color.white, activity.selectedDate);
    			}
    			else if (((String)activity.eventMarks.get(activity.selectedDate.getTime())).indexOf("B") >= 0 && ((String)activity.eventMarks.get(activity.selectedDate.getTime())).indexOf("C") < 0)
    			{
    				activity.calendar.setBackgroundResourceForDate(R.drawable.red_border, activity.selectedDate);
    				activity.calendar.setTextColorForDate(R.color.black, activity.selectedDate);
    			}
    			else if (((String)activity.eventMarks.get(activity.selectedDate.getTime())).indexOf("B") < 0 && ((String)activity.eventMarks.get(activity.selectedDate.getTime())).indexOf("C") >= 0)
    			{
    				activity.calendar.setBackgroundResourceForDate(R.color.green, activity.selectedDate);
    				activity.calendar.setTextColorForDate(R.color.white, activity.selectedDate);
    			}
    			else
    			{
        			activity.calendar.setBackgroundResourceForDate(R.color.white, activity.selectedDate);
            		activity.calendar.setTextColorForDate(R.color.caldroid_black, activity.selectedDate);
    			}
    		}
    		else
    		{
    			activity.calendar.setBackgroundResourceForDate(R.color.white, activity.selectedDate);
        		activity.calendar.setTextColorForDate(R.color.caldroid_black, activity.selectedDate);
    		}
    	}
    		
    	// The restore above still reads the old selectedDate, so it has to finish before the field
    	// is overwritten below.
    	activity.loadEventsForDate(date);
    	
        activity.calendar.setBackgroundResourceForDate(R.color.caldroid_holo_blue_dark, date);
		activity.calendar.setTextColorForDate(R.color.white, date);
		activity.selectedDate = date;
    	
        // The cell colours set above appear only after this redraw.
        activity.calendar.refreshView();
    }

    @Override
    public void onChangeMonth(int month, int year) {
    	Calendar shownDay = Calendar.getInstance();
        // loadEventsForMonth ends by resetting selectedDate to today, so the day number taken
        // below is today's, not the one tapped before.
        activity.loadEventsForMonth(month, year);

        if (activity.selectedDate != null)
    		shownDay.setTime(activity.selectedDate);
        // the same day in the shown month, or its last day: the lenient calendar would roll the
        // 31st of a shorter month into the next one
        int day = shownDay.get(Calendar.DAY_OF_MONTH);
        // Caldroid months are 1-based and Calendar's are 0-based, hence month - 1. For example,
        // day 31 with month 2 of 2023 ends as 28 February.
        shownDay.set(Calendar.DAY_OF_MONTH, 1);
        shownDay.set(Calendar.MONTH, month - 1);
        shownDay.set(Calendar.YEAR, year);
        shownDay.set(Calendar.DAY_OF_MONTH, Math.min(day, shownDay.getActualMaximum(Calendar.DAY_OF_MONTH)));
        
        activity.loadEventsForDate(shownDay.getTime());
    }

    @Override
    public void onLongClickDate(Date date, View view) {
    	// Refreshes the list only; the highlight and selectedDate stay as they were.
    	activity.loadEventsForDate(date);
    }

    @Override
    public void onCaldroidViewCreated() {
        // A missing left arrow is taken as a sign that the fragment's views were not built, and
        // the user is only told through a toast.
        if (activity.calendar.getLeftArrowButton() == null) {
            Toast.makeText(activity.getApplicationContext(),
                    "Calendar view not created", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}

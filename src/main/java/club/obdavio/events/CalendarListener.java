package club.obdavio.events;

import android.view.View;
import android.widget.Toast;

import club.obdavio.R;

import com.roomorama.caldroid.h;

import java.util.Calendar;
import java.util.Date;

class CalendarListener extends h
{
    final EventListActivity activity;

    CalendarListener(EventListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(Date date, View view) 
    {
    	//reset previously selected
    	if (activity.selectedDate != null)
    	{
    		if (activity.isSameDay(activity.selectedDate))
    		{
    			//if selectedDate was TODAY
        		activity.calendar.a(R.color.red, activity.selectedDate);
        		activity.calendar.b(R.color.white, activity.selectedDate);
    		}
    		else if (activity.eventMarks.get(activity.selectedDate.getTime()) != null)
    		{
    			if (((String)activity.eventMarks.get(activity.selectedDate.getTime())).indexOf("B") >= 0 && ((String)activity.eventMarks.get(activity.selectedDate.getTime())).indexOf("C") >= 0)
    			{
    				activity.calendar.a(R.drawable.red_border_green_bg, activity.selectedDate);
    				activity.calendar.b(R.color.white, activity.selectedDate);
    			}
    			else if (((String)activity.eventMarks.get(activity.selectedDate.getTime())).indexOf("B") >= 0 && ((String)activity.eventMarks.get(activity.selectedDate.getTime())).indexOf("C") < 0)
    			{
    				activity.calendar.a(R.drawable.red_border, activity.selectedDate);
    				activity.calendar.b(R.color.black, activity.selectedDate);
    			}
    			else if (((String)activity.eventMarks.get(activity.selectedDate.getTime())).indexOf("B") < 0 && ((String)activity.eventMarks.get(activity.selectedDate.getTime())).indexOf("C") >= 0)
    			{
    				activity.calendar.a(R.color.green, activity.selectedDate);
    				activity.calendar.b(R.color.white, activity.selectedDate);
    			}
    			else
    			{
        			activity.calendar.a(R.color.white, activity.selectedDate);
            		activity.calendar.b(R.color.caldroid_black, activity.selectedDate);
    			}
    		}
    		else
    		{
    			activity.calendar.a(R.color.white, activity.selectedDate);
        		activity.calendar.b(R.color.caldroid_black, activity.selectedDate);
    		}
    	}
    		
    	activity.loadEventsForDate(date);
    	
        activity.calendar.a(R.color.caldroid_holo_blue_dark, date);
		activity.calendar.b(R.color.white, date);
		activity.selectedDate = date;
    	
        activity.calendar.S();
    }

    @Override
    public void a(int month, int year) {
    	Calendar tmpfg = Calendar.getInstance();
        activity.loadEventsForMonth(month, year);

        if (activity.selectedDate != null)
    		tmpfg.setTime(activity.selectedDate);
        // the same day in the shown month, or its last day: the lenient calendar would roll the
        // 31st of a shorter month into the next one
        int day = tmpfg.get(Calendar.DAY_OF_MONTH);
        tmpfg.set(Calendar.DAY_OF_MONTH, 1);
        tmpfg.set(Calendar.MONTH, month - 1);
        tmpfg.set(Calendar.YEAR, year);
        tmpfg.set(Calendar.DAY_OF_MONTH, Math.min(day, tmpfg.getActualMaximum(Calendar.DAY_OF_MONTH)));
        
        activity.loadEventsForDate(tmpfg.getTime());
    }

    @Override
    public void b(Date date, View view) {
    	activity.loadEventsForDate(date);
    }

    @Override
    public void a() {
        if (activity.calendar.N() == null) {
            Toast.makeText(activity.getApplicationContext(),
                    "Calendar view not created", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}

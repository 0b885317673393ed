package com.roomorama.caldroid;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the month calendar fragment: a title with the month and year between two arrows,
 * a weekday row and a grid of day cells, built on the calendar resources in R. Each day's background
 * resource and text colour are set with setBackgroundResourceForDate and setTextColorForDate and
 * painted by refreshView().
 * Arguments: "month" (1 to 12), "year", "sixWeeksInCalendar".
 */
public class CaldroidFragment extends Fragment {

	private final Map<String, Integer> backgrounds = new HashMap<String, Integer>();
	private final Map<String, Integer> textColors = new HashMap<String, Integer>();
	private final SimpleDateFormat dayKey = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	private CaldroidListener listener;
	private int month = -1;
	private int year;
	private boolean sixWeeks = true;
	private Button leftArrow;
	private TextView monthTitle;
	private BaseAdapter dayAdapter;

	/** Sets the listener. */
	public void setCaldroidListener(CaldroidListener listener) {
		this.listener = listener;
	}

	/** Sets the background resource (drawable or colour) of a day's cell. */
	public void setBackgroundResourceForDate(int backgroundRes, Date date) {
		backgrounds.put(dayKey.format(date), backgroundRes);
	}

	/** Sets the text colour resource of a day's cell. */
	public void setTextColorForDate(int colorRes, Date date) {
		textColors.put(dayKey.format(date), colorRes);
	}

	/** Paints the calendar again with the current month, backgrounds and text colours. */
	public void refreshView() {
		if (monthTitle == null) {
			return;
		}
		Calendar first = Calendar.getInstance();
		first.clear();
		first.set(year, month - 1, 1);
		monthTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(first.getTime()).toUpperCase(Locale.getDefault()));
		dayAdapter.notifyDataSetChanged();
	}

	/** The view whose existence shows that the calendar is built; null before that. */
	public View getLeftArrowButton() {
		return leftArrow;
	}

	/** Takes the arguments saved under key in a saved state, when they are there. */
	public void restoreStatesFromKey(Bundle savedState, String key) {
		Bundle state = savedState == null ? null : savedState.getBundle(key);
		if (state != null) {
			setArguments(state);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		readArguments();
		View view = inflater.inflate(R.layout.calendar_view, container, false);
		leftArrow = (Button) view.findViewById(R.id.calendar_left_arrow);
		Button rightArrow = (Button) view.findViewById(R.id.calendar_right_arrow);
		monthTitle = (TextView) view.findViewById(R.id.calendar_month_year_textview);
		leftArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				moveMonth(-1);
			}
		});
		rightArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				moveMonth(1);
			}
		});

		GridView weekdays = (GridView) view.findViewById(R.id.weekday_gridview);
		String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
		String[] weekdayNames = new String[7];
		for (int i = 0; i < 7; i++) {
			// Weeks always start on Sunday in this stub; Caldroid takes the first weekday from a
			// startDayOfWeek argument.
			weekdayNames[i] = names[Calendar.SUNDAY + i].toUpperCase(Locale.getDefault());
		}
		weekdays.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.date_cell, R.id.calendar_tv, weekdayNames));

		ViewGroup pager = (ViewGroup) view.findViewById(R.id.months_infinite_pager);
		View grid = inflater.inflate(R.layout.date_grid_fragment, pager, false);
		// One month grid goes straight into the pager, so months change only through the arrows;
		// Caldroid's own pager also swipes between months.
		pager.addView(grid);
		GridView days = (GridView) grid.findViewById(R.id.calendar_gridview);
		dayAdapter = new DayAdapter(inflater);
		days.setAdapter(dayAdapter);
		refreshView();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (listener != null) {
			listener.onCaldroidViewCreated();
		}
	}

	/**
	 * Only month, year and sixWeeksInCalendar are read here; Caldroid's other arguments, such as
	 * minDate, maxDate or disableDates, are ignored.
	 */
	private void readArguments() {
		Calendar now = Calendar.getInstance();
		Bundle args = getArguments();
		month = now.get(Calendar.MONTH) + 1;
		year = now.get(Calendar.YEAR);
		if (args != null) {
			month = args.getInt("month", month);
			year = args.getInt("year", year);
			sixWeeks = args.getBoolean("sixWeeksInCalendar", true);
		}
	}

	private void moveMonth(int step) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1 + step, 1);
		month = c.get(Calendar.MONTH) + 1;
		year = c.get(Calendar.YEAR);
		refreshView();
		if (listener != null) {
			listener.onChangeMonth(month, year);
		}
	}

	/** The date shown in a grid position: weeks start on Sunday, before the 1st if needed. */
	Date dateAt(int position) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, 1);
		c.add(Calendar.DATE, position - (c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
		return c.getTime();
	}

	private class DayAdapter extends BaseAdapter {

		private final LayoutInflater inflater;

		DayAdapter(LayoutInflater inflater) {
			this.inflater = inflater;
		}

		@Override
		public int getCount() {
			if (sixWeeks) {
				return 42;
			}
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(year, month - 1, 1);
			int cells = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + c.getActualMaximum(Calendar.DAY_OF_MONTH);
			return (cells + 6) / 7 * 7;
		}

		@Override
		public Object getItem(int position) {
			return dateAt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView cell = (TextView) (convertView != null ? convertView : inflater.inflate(R.layout.date_cell, parent, false));
			final Date date = dateAt(position);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			String key = dayKey.format(date);
			cell.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
			boolean inMonth = c.get(Calendar.MONTH) + 1 == month;
			Integer background = backgrounds.get(key);
			cell.setBackgroundResource(background != null ? background : inMonth ? R.drawable.cell_bg : R.drawable.disable_cell);
			Integer color = textColors.get(key);
			int colorRes = color != null ? color : inMonth ? R.color.caldroid_black : R.color.caldroid_darker_gray;
			cell.setTextColor(cell.getResources().getColor(colorRes));
			cell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onSelectDate(date, v);
					}
				}
			});
			cell.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (listener != null) {
						listener.onLongClickDate(date, v);
					}
					return true;
				}
			});
			return cell;
		}
	}
}

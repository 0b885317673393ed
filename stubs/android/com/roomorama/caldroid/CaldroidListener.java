package com.roomorama.caldroid;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the month calendar's listener: onSelectDate on a tap, onLongClickDate on a long press,
 * onChangeMonth after the month changes (month 1 to 12), onCaldroidViewCreated once the calendar's
 * view exists.
 */
public abstract class CaldroidListener {

	public abstract void onSelectDate(Date date, View view);

	public void onLongClickDate(Date date, View view) {
	}

	public void onChangeMonth(int month, int year) {
	}

	public void onCaldroidViewCreated() {
	}
}

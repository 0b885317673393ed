package com.roomorama.caldroid;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the month calendar's listener: a(date, cell) on a tap, b(date, cell) on a long
 * press, a(month, year) after the month changes (month 1 to 12), a() once the calendar's view
 * exists.
 */
public abstract class h {

	public abstract void a(Date date, View view);

	public void b(Date date, View view) {
	}

	public void a(int month, int year) {
	}

	public void a() {
	}
}

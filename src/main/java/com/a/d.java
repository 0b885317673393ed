package com.a;

public final class d {
	public static final int calendar_left_arrow = 0x7f0c00d3;
	public static final int calendar_right_arrow= 0x7f0c00d5;
	public static final int calendar_month_year_textview = 0x7f0c00d4;
	public static final int calendar_title_view = 0x7f0c00d2;
	public static final int calendar_tv = 0x7f0c00f1;
	public static final int calendar_gridview = 0x7f0c00f2;
	public static final int months_infinite_pager = 0x7f0c00d7;
	public static final int weekday_gridview = 0x7f0c00d6;
}

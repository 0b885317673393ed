package com.roomorama.caldroid;

/** The calendar's resource ids, pinned at these numbers in res/values/public.xml. */
public final class R {

	public static final class color {
		public static final int caldroid_darker_gray = 0x7f0b001b;
		public static final int caldroid_gray = 0x7f0b001c;
		public static final int caldroid_lighter_gray = 0x7f0b001f;
		public static final int caldroid_sky_blue = 0x7f0b0020;
		public static final int caldroid_transparent = 0x7f0b0021;
		public static final int caldroid_white = 0x7f0b0022;
		public static final int caldroid_black = 0x7f0b001a;
		public static final int caldroid_holo_blue_dark = 0x7f0b001d;
		public static final int caldroid_holo_blue_light = 0x7f0b001e;
	}

	public static final class drawable {
		public static final int calendar_next_arrow = 0x7f020049;
		public static final int calendar_prev_arrow = 0x7f02004a;
		public static final int left_arrow = 0x7f0200a3;
		public static final int right_arrow = 0x7f0200cf;
		public static final int cell_bg = 0x7f020050;
		public static final int red_border_gray_bg =0x7f0200cc ;
		public static final int red_border = 0x7f0200cb;
		public static final int ic_launcher = 0x7f02008e;
		public static final int disable_cell = 0x7f02007e;
	}

	public static final class id {
		public static final int calendar_left_arrow = 0x7f0c00d3;
		public static final int calendar_right_arrow= 0x7f0c00d5;
		public static final int calendar_month_year_textview = 0x7f0c00d4;
		public static final int calendar_title_view = 0x7f0c00d2;
		public static final int calendar_tv = 0x7f0c00f1;
		public static final int calendar_gridview = 0x7f0c00f2;
		public static final int months_infinite_pager = 0x7f0c00d7;
		public static final int weekday_gridview = 0x7f0c00d6;
	}

	public static final class layout {
		public static final int calendar_view = 0x7f03001f;
		public static final int date_cell = 0x7f030021;
		public static final int date_grid_fragment = 0x7f030022;
	}
}

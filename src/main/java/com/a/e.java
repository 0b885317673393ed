package com.a;

public final class e {
	public static final int calendar_view = 0x7f03001f;
	public static final int date_cell = 0x7f030021;
	public static final int date_grid_fragment = 0x7f030022;
}

package com.a;

public final class c {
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

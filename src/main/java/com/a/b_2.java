package com.a;

public final class b_2 {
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
